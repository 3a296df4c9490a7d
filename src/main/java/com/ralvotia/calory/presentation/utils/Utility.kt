/*
 * Collects stateless helper functions in a companion object, so callers reach them as Utility.name
 * without creating an instance. An icon name is first mapped to a hex string by getIconCodePoint,
 * and hexToChar then turns that string into a one-character string, so the two are used in
 * sequence. A theme name selects one of five Colors palettes, and string resources are read
 * through the CaloryApplication singleton rather than a passed-in Context. Energy values go
 * through AppUnitConverter and are rounded up before formatting, while other numbers are formatted
 * by type, always with US separators. None of the functions keeps state between calls.
 */
package com.ralvotia.calory.presentation.utils

import android.util.Log
import androidx.wear.compose.material.Colors
import com.ralvotia.calory.presentation.theme.blueTheme
import com.ralvotia.calory.presentation.theme.greenTheme
import com.ralvotia.calory.presentation.theme.orangeTheme
import com.ralvotia.calory.presentation.theme.purpleTheme
import com.ralvotia.calory.presentation.theme.redTheme
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Utility has no members of its own; every function is in the companion object, so nothing here
 * ever needs a Utility instance.
 */
class Utility {
    /**
     * The companion has no fields. Each result depends only on the arguments and on the
     * application, converter and theme objects that a function reads.
     */
    companion object{


        /**
         * Maps an exact, case-sensitive name to a hex string such as "0xf101" for "icons8-banana".
         * The result is meant to go to hexToChar, which decodes the "0x" prefix. Every value in
         * the table has the form 0xf1 followed by two hex digits, so each one fits in a single
         * Char. Names that differ only in letter case or spacing fall to the else branch.
         */
        fun getIconCodePoint(iconName: String): String {
            // A when returns the value of its first matching branch, so if a name were listed
            // twice only the first value would ever be returned. New entries need a name that is
            // not already in the table.
            val icon  =
            when (iconName) {
                "icons8-apple" ->
                "0xf100"// Apple
                "icons8-food-basket" ->
                "0xf105"//        icons8-food-basket
                "icons8-tomato" ->
                "0xf106"//        icons8-tomato
                "icons8-cucumber" ->
                "0xf107"//        icons8-cucumber
                "icons8-rice-bowl" ->
                "0xf10e"//        icons8-rice-bowl
                "icons8-noodle-with-chopstick" ->
                "0xf10a"//        icons8-noodle-with-chopstick
                "icons8-soup-plate" ->
                "0xf109"//        icons8-soup-plate
                "icons8-bowl-with-spoon" ->
                "0xf10b"//        icons8-bowl-with-spoon
                "icons8-bell-pepper" ->
                "0xf108"//        icons8-bell-pepper
                "icons8-vegetarian-food" ->
                "0xf10c"//        icons8-vegetarian-food
                "icons8-organic-food" ->
                "0xf10d"//        icons8-organic-food
                "icons8-cheese" ->
                "0xf10f"//        icons8-cheese
                "icons8-citrus" ->
                "0xf110"//        icons8-citrus
                "icons8-chocolate-bar" ->
                "0xf111"//        icons8-chocolate-bar
                "icons8-eggs" ->
                "0xf112"//        icons8-eggs
                "icons8-corn" ->
                "0xf113"//        icons8-corn
                "icons8-cherry" ->
                "0xf114"//        icons8-cherry
                "icons8-leaf-outline" ->
                "0xf115"//        icons8-leaf-outline
                "icons8-whole-fish" ->
                "0xf116"//        icons8-whole-fish
                "icons8-thanksgiving" ->
                "0xf117"//        icons8-thanksgiving
                "icons8-croissant" ->
                "0xf118"//        icons8-croissant
                "icons8-pie" ->
                "0xf11a"//        icons8-pie
                "icons8-nut" ->
                "0xf11c"//        icons8-nut
                "icons8-donut-outline" ->
                "0xf11d"//        icons8-donut-outline
                "icons8-sunny-side-up-eggs" ->
                "0xf11e"//        icons8-sunny-side-up-eggs
                "icons8-plum" ->
                "0xf11f"//        icons8-plum
                "icons8-dragon-fruit" ->
                "0xf128"//        icons8-dragon-fruit
                "icons8-pancake" ->
                "0xf120"//        icons8-pancake
                "icons8-mushroom" ->
                "0xf121"//        icons8-mushroom
                "icons8-cabbage" ->
                "0xf122"//        icons8-cabbage
                "icons8-peas" ->
                "0xf123"//        icons8-peas
                "icons8-cookies" ->
                "0xf124"//        icons8-cookies
                "icons8-avocado" ->
                "0xf125"//        icons8-avocado
                "icons8-eggplant" ->
                "0xf126"//        icons8-eggplant
                "icons8-radish" ->
                "0xf127"//        icons8-radish
                "icons8-peach" ->
                "0xf129"//        icons8-peach
                "icons8-honey-dipper" ->
                "0xf12a"//        icons8-honey-dipper
                "icons8-pomegranate" ->
                "0xf12b"//        icons8-pomegranate
                "icons8-macaron" ->
                "0xf12e"//        icons8-macaron
                "icons8-olive" ->
                "0xf12d"//        icons8-olive
                "icons8-sweet-potato" ->
                "0xf132"//        icons8-sweet-potato
                "icons8-asparagus" ->
                "0xf131"//        icons8-asparagus
                "icons8-bucket-of-popcorn" ->
                "0xf130"//        icons8-bucket-of-popcorn
                "icons8-coconut" ->
                "0xf13d"//        icons8-coconut
                "icons8-papaya" ->
                "0xf13c"//        icons8-papaya
                "icons8-salad" ->
                "0xf13b"//        icons8-salad
                "icons8-banana-split" ->
                "0xf12c"//        icons8-banana-split
                "icons8-vegetarian-mark" ->
                "0xf13f"//        icons8-vegetarian-mark
                "icons8-cauliflower" ->
                "0xf13a"//        icons8-cauliflower
                "icons8-bacon" ->
                "0xf13e"//        icons8-bacon
                "icons8-vegetarian-food-2" ->
                "0xf144"//        icons8-vegetarian-food-2
                "icons8-ice-cream-pink-cone" ->
                "0xf138"//        icons8-ice-cream-pink-cone
                "icons8-apricot" ->
                "0xf133"//        icons8-apricot
                "icons8-ice-pop" ->
                "0xf137"//        icons8-ice-pop
                "icons8-beet" ->
                "0xf15a"//        icons8-beet
                "icons8-ice-cream-in-waffle-cone" ->
                "0xf139"//        icons8-ice-cream-in-waffle-cone
                "icons8-omlette" ->
                "0xf135"//        icons8-omlette
                "icons8-kebab" ->
                "0xf136"//        icons8-kebab
                "icons8-strawberry" ->
                "0xf103"//        icons8-strawberry
                "icons8-soda-water" ->
                "0xf142"//        icons8-soda-water
                "icons8-organic-food-2" ->
                "0xf159"//        icons8-organic-food-2
                "icons8-watermelon" ->
                "0xf15f"//        icons8-watermelon
                "icons8-pineapple" ->
                "0xf119"//        icons8-pineapple
                "icons8-beer" ->
                "0xf169"//        icons8-beer
                "icons8-meat" ->
                "0xf167"//        icons8-meat
                "icons8-fish-food" ->
                "0xf157"//        icons8-fish-food
                "icons8-pear" ->
                "0xf15e"//        icons8-pear
                "icons8-potato" ->
                "0xf165"//        icons8-potato
                "icons8-carrot" ->
                "0xf160"//        icons8-carrot
                "icons8-sandwich" ->
                "0xf168"//        icons8-sandwich
                "icons8-taco" ->
                "0xf176"//        icons8-taco
                "icons8-kiwi" ->
                "0xf163"//        icons8-kiwi
                "icons8-wine" ->
                "0xf16a"//        icons8-wine
                "icons8-soy" ->
                "0xf166"//        icons8-soy
                "icons8-chili-pepper" ->
                "0xf11b"//        icons8-chili-pepper
                "icons8-grapes" ->
                "0xf15d"//        icons8-grapes
                "icons8-barcode" ->
                "0xf1b2"//        icons8-barcode
                "icons8-biscuits" ->
                "0xf1a1"//        icons8-biscuits
                "icons8-blender" ->
                "0xf147"//        icons8-blender
                "icons8-milk" ->
                "0xf18a"//        icons8-milk
                "icons8-barbell" ->
                "0xf1b1"//        icons8-barbell
                "icons8-milk-bottle" ->
                "0xf15b"//        icons8-milk-bottle
                "icons8-ez-curl-bar" ->
                "0xf1b0"//        icons8-ez-curl-bar
                "icons8-lemon" ->
                "0xf1c6"//        icons8-lemon
                "icons8-pizza" ->
                "0xf158"//        icons8-pizza
                "icons8-cheeseburger" ->
                "0xf1c1"//        icons8-cheeseburger
                "icons8-melon" ->
                "0xf164"//        icons8-melon
                "icons8-barley" ->
                "0xf179"//        icons8-barley
                "icons8-brezel" ->
                "0xf178"//        icons8-brezel
                "icons8-cookie" ->
                "0xf1bb"//        icons8-cookie
                "icons8-cooker" ->
                "0xf198"//        icons8-cooker
                "icons8-ice-cream-sundae" ->
                "0xf180"//        icons8-ice-cream-sundae
                "icons8-slice-of-bread-outline" ->
                "0xf174"//        icons8-slice-of-bread-outline
                "icons8-tea" ->
                "0xf171"//        icons8-tea
                "icons8-coffee-glass" ->
                "0xf170"//        icons8-coffee-glass
                "icons8-shot-glass" ->
                "0xf17d"//        icons8-shot-glass
                "icons8-water" ->
                "0xf16c"//        icons8-water
                "icons8-sugar-cubes" ->
                "0xf172"//        icons8-sugar-cubes
                "icons8-ice-cream-cone" ->
                "0xf181"//        icons8-ice-cream-cone
                "icons8-milkshake" ->
                "0xf173"//        icons8-milkshake
                "icons8-french-fries" ->
                "0xf14b"//        icons8-french-fries
                "icons8-sausages" ->
                "0xf1ab"//        icons8-sausages
                "icons8-steak" ->
                "0xf14f"//        icons8-steak
                "icons8-grill" ->
                "0xf151"//        icons8-grill
                "icons8-dried-nuts" ->
                "0xf186"//        icons8-dried-nuts
                "icons8-nachos" ->
                "0xf141"//        icons8-nachos
                "icons8-orange" ->
                "0xf102"//        icons8-orange
                "icons8-food-plate" ->
                "0xf145"//        icons8-food-plate
                "icons8-quesadilla" ->
                "0xf156"//        icons8-quesadilla
                "icons8-burger" ->
                "0xf149"//        icons8-burger
                "icons8-ketchup" ->
                "0xf143"//        icons8-ketchup
                "icons8-pancake-2" ->
                "0xf184"//        icons8-pancake-2
                "icons8-poultry-leg" ->
                "0xf153"//        icons8-poultry-leg
                "icons8-salami" ->
                "0xf1ac"//        icons8-salami
                "icons8-rack-of-lamb" ->
                "0xf14e"//        icons8-rack-of-lamb
                "icons8-french-press" ->
                "0xf1aa"//        icons8-french-press
                "icons8-mustard" ->
                "0xf17c"//        icons8-mustard
                "icons8-ham" ->
                "0xf150"//        icons8-ham
                "icons8-beer-can" ->
                "0xf17b"//        icons8-beer-can
                "icons8-bbq-grill" ->
                "0xf1b5"//        icons8-bbq-grill
                "icons8-dinner-plate" ->
                "0xf1a7"//        icons8-dinner-plate
                "icons8-mayonnaise" ->
                "0xf14a"//        icons8-mayonnaise
                "icons8-hot-dog" ->
                "0xf154"//        icons8-hot-dog
                "icons8-snack" ->
                "0xf1a2"//        icons8-snack
                "icons8-sausage" ->
                "0xf155"//        icons8-sausage
                "icons8-cutlery" ->
                "0xf148"//        icons8-cutlery
                "icons8-sandwich-with-fried-egg" ->
                "0xf1a5"//        icons8-sandwich-with-fried-egg
                "icons8-sunny-side-up-eggs-2" ->
                "0xf177"//        icons8-sunny-side-up-eggs-2
                "icons8-sandwich-with-fried-egg-2" ->
                "0xf1a6"//        icons8-sandwich-with-fried-egg-2
                "icons8-bread" ->
                "0xf14c"//        icons8-bread
                "icons8-sushi" ->
                "0xf190"//        icons8-sushi
                "icons8-spaghetti" ->
                "0xf193"//        icons8-spaghetti
                "icons8-prawn" ->
                "0xf1ad"//        icons8-prawn
                "icons8-shrimp-and-lobster" ->
                "0xf1b9"//        icons8-shrimp-and-lobster
                "icons8-cooking-book" ->
                "0xf199"//        icons8-cooking-book
                "icons8-almond" ->
                "0xf185"//        icons8-almond
                "icons8-chef-toque" ->
                "0xf19a"//        icons8-chef-toque
                "icons8-cleaver" ->
                "0xf19e"//        icons8-cleaver
                "icons8-cooking-utensil" ->
                "0xf19b"//        icons8-cooking-utensil
                "icons8-food" ->
                "0xf104"//        icons8-food
                "icons8-food-service" ->
                "0xf194"//        icons8-food-service
                "icons8-grain-and-cereal-products" ->
                "0xf19f"//        icons8-grain-and-cereal-products
                "icons8-healthy-food" ->
                "0xf19c"//        icons8-healthy-food
                "icons8-kitchen" ->
                "0xf197"//        icons8-kitchen
                "icons8-pressure-cooker" ->
                "0xf196"//        icons8-pressure-cooker
                "icons8-chinese-fried-rice" ->
                "0xf1c9"//        icons8-chinese-fried-rice
                "icons8-chinese-noodle" ->
                "0xf18c"//        icons8-chinese-noodle
                "icons8-food-truck" ->
                "0xf1bd"//        icons8-food-truck
                "icons8-street-food" ->
                "0xf1be"//        icons8-street-food
                "icons8-coca-cola" ->
                "0xf16d"//        icons8-coca-cola
                "icons8-coffee" ->
                "0xf16f"//        icons8-coffee
                "icons8-champagne-bottle" ->
                "0xf16b"//        icons8-champagne-bottle
                "icons8-beer-bottle" ->
                "0xf17a"//        icons8-beer-bottle
                "icons8-soda-bottle" ->
                "0xf195"//        icons8-soda-bottle
                "icons8-beer-glass" ->
                "0xf17e"//        icons8-beer-glass
                "icons8-espresso-cup" ->
                "0xf189"//        icons8-espresso-cup
                "icons8-orange-juice" ->
                "0xf183"//        icons8-orange-juice
                "icons8-wine-bottle-outline" ->
                "0xf187"//        icons8-wine-bottle-outline
                "icons8-mineral-water-bottle" ->
                "0xf188"//        icons8-mineral-water-bottle
                "icons8-sugar" ->
                "0xf1ba"//        icons8-sugar
                "icons8-cocktail-shaker" ->
                "0xf1b4"//        icons8-cocktail-shaker
                "icons8-food-and-wine" ->
                "0xf1c0"//        icons8-food-and-wine
                "icons8-dinner-plate-2" ->
                "0xf1a8"//        icons8-dinner-plate-2
                "icons8-restaurant-table" ->
                "0xf1a9"//        icons8-restaurant-table
                "icons8-beer-glass-2" ->
                "0xf1b7"//        icons8-beer-glass-2
                "icons8-topping" ->
                "0xf17f"//        icons8-topping
                "icons8-sandwich-2" ->
                "0xf1a3"//        icons8-sandwich-2
                "icons8-sandwich-3" ->
                "0xf1a4"//        icons8-sandwich-3
                "icons8-chocolate-bar-2" ->
                "0xf1af"//        icons8-chocolate-bar-2
                "icons8-vegetarian-food-3" ->
                "0xf1bf"//        icons8-vegetarian-food-3
                "icons8-tin-can" ->
                "0xf18d"//        icons8-tin-can
                "icons8-tin-can-2" ->
                "0xf18e"//        icons8-tin-can-2
                "icons8-loading-bar" ->
                "0xf1ae"//        icons8-loading-bar
                "icons8-potato-2" ->
                "0xf1c7"//        icons8-potato-2
                "icons8-bento" ->
                "0xf18f"//        icons8-bento
                "icons8-can-soup" ->
                "0xf1c4"//        icons8-can-soup
                "icons8-salami-pizza" ->
                "0xf1c5"//        icons8-salami-pizza
                "icons8-zucchini" ->
                "0xf1ca"//        icons8-zucchini
                "icons8-barbecue" ->
                "0xf1b3"//        icons8-barbecue
                "icons8-blueberry" ->
                "0xf1bc"//        icons8-blueberry
                "icons8-guacamole" ->
                "0xf12f"//        icons8-guacamole
                "icons8-raspberry" ->
                "0xf162"//        icons8-raspberry
                "icons8-shop" ->
                "0xf1b8"//        icons8-shop
                "icons8-banana" ->
                "0xf101"//        icons8-banana
                "icons8-wedding-cake" ->
                "0xf146"//        icons8-wedding-cake
                "icons8-paella" ->
                "0xf1a0"//        icons8-paella
                "icons8-yogurt" ->
                "0xf16e"//        icons8-yogurt
                "icons8-baguette" ->
                "0xf14d"//        icons8-baguette
                "icons8-piece-of-lemon-cake" ->
                "0xf134"//        icons8-piece-of-lemon-cake
                "icons8-cupcake" ->
                "0xf182"//        icons8-cupcake
                "icons8-western" ->
                "0xf1b6"//        icons8-western
                "icons8-flour" ->
                "0xf19d"//        icons8-flour
                "icons8-onion" ->
                "0xf140"//        icons8-onion
                "icons8-pears" ->
                "0xf1c3"//        icons8-pears
                "icons8-popcorn-maker" ->
                "0xf18b"//        icons8-popcorn-maker
                "icons8-sashimi" ->
                "0xf192"//        icons8-sashimi
                "icons8-bread-toaster" ->
                "0xf175"//        icons8-bread-toaster
                "icons8-salmon-sushi" ->
                "0xf191"//        icons8-salmon-sushi
                "icons8-mexican-food" ->
                "0xf152"//        icons8-mexican-food
                "icons8-broccoli" ->
                "0xf161"//        icons8-broccoli
                "icons8-porridge" ->
                "0xf15c"//        icons8-porridge


                else ->
                    "0xf100"

            }
            // An unknown or misspelled name returns "0xf100", the same value as "icons8-apple".
            // Callers therefore cannot tell a missing name from an apple icon by the result alone.
            return icon
        }


        /**
         * Looks up a string resource by id through the application singleton instead of a caller's
         * Context, so code that has no Context of its own can still call it.
         */
        fun getStringResource( id: Int): String {
            // CaloryApplication.getInstance() must already be set, so this must not run before the
            // application object exists.
            val instant = CaloryApplication.getInstance()
            // getString throws Resources.NotFoundException when the id has no string resource.
            // Otherwise it returns the text for the application's current resource configuration,
            // such as its locale.
            return instant.resources.getString(id)
        }

    /**
     * Chooses a Colors palette by theme name. "purple", "blue", "orange", "red" and "green" select
     * their matching themes. Any other string, including "Blue" with a capital letter, falls back
     * to the purple palette.
     */
    fun getThemeColors( themeColor: String): Colors{
        // lateinit works here because every branch of the when, else included, assigns colors
        // before the return reads it. A branch that skipped the assignment would make the return
        // throw UninitializedPropertyAccessException.
        lateinit var colors: Colors
        // Matching uses exact string equality, so the five names must arrive in lower case to
        // select anything other than the fallback.
        when(themeColor){
            "purple" ->{
                colors = purpleTheme.colors
            }
            "blue" ->{
                colors = blueTheme.colors
            }
            "orange" ->{
                colors = orangeTheme.colors
            }
            "red" ->{
                colors = redTheme.colors
            }
            "green" ->{
                colors = greenTheme.colors
            }
            else ->{
                // The fallback repeats the purple branch, so an unrecognised name and "purple"
                // yield the same palette.
                colors = purpleTheme.colors
            }
        }

        // colors always holds one of the five theme palettes at this point, so the function never
        // returns an unset value.
        return colors

    }

        // Turns a code point such as "0xf100" into its single-character string.
        fun hexToChar(fa: String ):String {
            // Integer.decode reads the "0x" prefix as hexadecimal, so "0xf101" becomes 61697 and
            // then the char U+F101 inside a one-character string. decode also accepts "#" and a
            // leading-zero octal form, and it throws NumberFormatException for text with no valid
            // digits. Int.toChar keeps only the low 16 bits, so a value above 0xFFFF would wrap
            // around instead of failing.
            return String(CharArray(1) { (Integer.decode(fa) as Int).toChar() })
        }


        /**
         * Sends a debug-level message to logcat. Every call uses the same tag, so all of them can
         * be filtered together.
         */
        fun logDebug(message: String){
            // The tag includes the trailing colon and space, so a logcat filter must match
            // "Calory: " exactly, not just "Calory".
            Log.d("Calory: ",  message)
        }

        /**
         * Returns a whole-number string for an energy value in the chosen unit. An empty unit or
         * the kcal enum name takes the kcal conversion. Every other string, not only the kj name,
         * takes the kj conversion.
         */
        fun formatCalories(value: Double, unit: String): String {
            // The converted value is narrowed to Float before ceil, which drops tiny fractions:
            // 100.00000001 becomes 100.0 and stays 100, while 1234.2 rounds up to 1235. ceil
            // always moves toward positive infinity, so -2.5 gives -2. roundToInt only converts
            // the already-whole number; it throws on NaN and clamps very large results to the Int
            // range.
            val caloryHTA = ceil(
                (if (unit.isEmpty() ||  unit == CaloryUnitEnum.kcal.toString())
                    AppUnitConverter.convertEnergy(value, CaloryUnitEnum.kcal.toString())
                else
                    AppUnitConverter.convertEnergy(value, CaloryUnitEnum.kj.toString())).toFloat().toDouble()
            ).roundToInt()

            // US symbols keep comma grouping whatever the device locale, so 1235 prints as "1,235"
            // and 1234567 as "1,234,567". The formatter is created on each call, so no
            // DecimalFormat instance is shared between callers or threads.
            return DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.US)).format(caloryHTA)
        }


        /**
         * Formats any Number in one of two styles chosen by formatterType. CALORY prints whole
         * numbers with comma grouping. INTEGER and DECIMAL share one style, so a fractional value
         * passed as INTEGER is not cut to an integer here: 12.34 gives "12.3" for both.
         */
        fun formatNumber(num: Number, formatterType: FormatterTypeEnum): String {
            // No fraction digits are printed. DecimalFormat's default HALF_EVEN rounding turns
            // 1234.5 into "1,234" and 1235.5 into "1,236", unlike formatCalories, which always
            // rounds up.
            val caloryHTAFormat : Format = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.US))
            // At most one fraction digit and no grouping separators: 12.0 prints "12", 1234.56
            // prints "1234.6", and 0.25 prints "0.2" under HALF_EVEN rounding.
            val defaultFormat : Format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US))
            // The when has no else branch, so it must stay exhaustive. Adding a FormatterTypeEnum
            // entry will not compile until that entry gets a branch here.
            val formatScheme: Format = when(formatterType){
                FormatterTypeEnum.CALORY -> caloryHTAFormat
                FormatterTypeEnum.INTEGER, FormatterTypeEnum.DECIMAL -> defaultFormat
            }

            // DecimalFormat accepts any Number subclass, such as Int, Long, Double or BigDecimal.
            // Whole numbers with the default style print without a decimal point, so 7 becomes
            // "7".
            return formatScheme.format(num)
        }
    }
}
