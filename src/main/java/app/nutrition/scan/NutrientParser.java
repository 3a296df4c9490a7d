/*
 * Coroutine body that turns the recognized text of one camera frame into a map from nutrient key
 * to number. It flattens every line of every text block into a list of strings. Then, for each
 * nutrient from CaloryUtils.nutrientList, it picks the first line containing one of that
 * nutrient's label keywords and reads the first number on that line or, failing that, on the next
 * line. The map is then passed to a CycleCompleteAction launched on the main dispatcher in the
 * scope this body was given, whether or not it is empty.
 */
package app.nutrition.scan;

import dispatchers.CoroutineDispatchers;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.calory.util.AppStore;
import parsing.CaloryUtils;

import kotlin.collections.CollectionsKt;

import app.text.regex.StringUtils;

import kotlinx.coroutines.MainCoroutineDispatcher;

import maindispatch.DispatcherHolder;

import coroutines.CoroutineLauncher;

import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.Text.TextBlock;
import com.google.mlkit.vision.text.Text.Line;

import kotlin.ranges.IntRange;

public final class NutrientParser extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The recognized frame text; create hands the same object to each copy.
     */
    public final Text $result;
    /**
     * Holds the CoroutineScope passed to invoke; create stores it so the body can launch the
     * main-thread step as a child of that scope.
     */
    public Object L$0;
    public final NutritionImageAnalyzer this$0;

    public NutrientParser(Text changeEvent, NutritionImageAnalyzer nutritionImageAnalyzer, Continuation continuation) {
        super(2, continuation);
        this.$result = changeEvent;
        this.this$0 = nutritionImageAnalyzer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NutrientParser nutrientParser = new NutrientParser(this.$result, this.this$0, continuation);
        nutrientParser.L$0 = obj;
        return nutrientParser;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NutrientParser nutrientParser = (NutrientParser) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so parsing finishes on the calling thread before
        // invoke returns.
        nutrientParser.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Collect the text of every recognized line
        ArrayList arrayList = new ArrayList();
        // Lines keep block order, and line order within each block, so the search below sees them
        // in the order the recognizer returned them.
        Iterator it = Collections.unmodifiableList(this.$result.getTextBlocks()).iterator();
        while (it.hasNext()) {
            TextBlock group = (TextBlock) it.next();
            List rows;
            synchronized (group) {
                rows = group.getLines();
            }
            int rowCount = rows.size();
            for (int i = 0; i < rowCount; i++) {
                String lineText = ((Line) rows.get(i)).getText();
                // A line with null text becomes an empty string, which contains no keyword and
                // yields no number, so indexes stay aligned with the recognized lines.
                if (lineText == null) {
                    lineText = "";
                }
                arrayList.add(lineText);
            }
        }
        HashMap map = new HashMap();
        // With zero or one line nothing is searched, and the empty map is still sent on.
        if (arrayList.size() > 1) {
            AppDatabase.Companion.getClass();
            // Each nutrient in this list searches all lines from the top, so one line can supply
            // values for several nutrients. An entry whose ordinal is above 17 ends the switch
            // with NoWhenBranchMatchedException.
            ArrayList nutrients = CaloryUtils.nutrientList();
            int nutrientCount = nutrients.size();
            for (int n = 0; n < nutrientCount; n++) {
                AppDatabase nutrient = (AppDatabase) nutrients.get(n);
                int size = arrayList.size();
                int index = 0;
                // Find the first line that carries this nutrient's label
                while (true) {
                    // Reaching the end without a match leaves -1, which skips this nutrient, so it
                    // gets no key in the map.
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    String str = (String) arrayList.get(index);
                    List keywords;
                    // The keyword list is picked by the nutrient's ordinal, so this switch depends
                    // on the enum order: 0 calories, 1 total fat, 2 cholesterol, 3 sodium, 4
                    // carbohydrate, 5 sugars, 6 protein, 7 saturated fat, 8 trans fat, 9
                    // polyunsaturated, 10 monounsaturated, 11 fiber, 12 vitamin D, 13 calcium, 14
                    // iron, 15 potassium, 16 vitamin A, 17 vitamin C. Reordering the enum changes
                    // which labels each nutrient looks for.
                    switch (nutrient.ordinal()) {
                        case 0:
                            keywords = CollectionsKt.listOf(new String[]{"Calories", "Calory", "Energy (kcal)", "Energy(kcal)",
                                    "Energy(Kcal)", "Energy (Kcal)", "Energy", "Calor\u00edas", "Energ\u00e9tico",
                                    "Brennwert", "Energ\u00eda", "Kalorien", "energia", "\u71b1\u91cf"});
                            break;
                        case 1:
                            keywords = CollectionsKt.listOf(new String[]{"Total Fat", "Fat. (g)", "Fat.(g)", "Lipides", "Grasa Total",
                                    "Grasa", "L\u00edpidos", "Fett", "Gesamtfett", "\u8102\u80aa",
                                    "\u8102\u80aa\u7d84\u91cf", "\u8102\u80aa\u5fb7\u91cf"});
                            break;
                        case 2:
                            keywords = CollectionsKt.listOf(new String[]{"Cholesterol", "Cholest", "Cholest.", "Cholest\u00e9rol",
                                    "Colesterol", "Cholesterin"});
                            break;
                        case 3:
                            keywords = CollectionsKt.listOf(new String[]{"Sodium", "Sodio", "Natrium", "\u9209"});
                            break;
                        case 4:
                            keywords = CollectionsKt.listOf(new String[]{"Total Carbohydrate", "Carbohydrate", "Total Carb",
                                    "Total Carbi", "Carb", "Carb,", "Total Carb.", "Glucides", "Carbohidrato",
                                    "Carbonidiratos", "Kohlenhydrate", "hidratos de carbono", "carbono",
                                    "\u4e16\u6c34\u5316\u5408\u7cbe", "\u78b3\u6c34\u5316\u5408\u7269"});
                            break;
                        case 5:
                            keywords = CollectionsKt.listOf(new String[]{"Total Sugars", "Total Sugar", "Sugars", "Supars",
                                    "Sugar (g)", "Sugar(g)", "Sucres", "Az\u00facares Totales", "Az\u00facares",
                                    "AzuCares", "Zucker", "a\u00e7\u00facares", "\u5df7", "\u7cd6"});
                            break;
                        case 6:
                            keywords = CollectionsKt.listOf(new String[]{"Protein", "Prot\u00e9ines", "Proteinas", "Eiwei\u00df",
                                    "Elwei\u00df", "prote\u00ednas", "\u86cb\u65e5", "\u86cb\u767d\u8cea"});
                            break;
                        case 7:
                            keywords = CollectionsKt.listOf(new String[]{"Saturated Fat", "Saturated", "Sat FEal", "Sat Fat",
                                    "Sat. Fat", "satur\u00e9s", "satures", "satur\u00e9e", "Grasa Saturada", "Saturada",
                                    "ges\u00e4ttigt fett", "Gas\u00e4ttigt Fett", "saturados", "Saturadas",
                                    "\u9650\u548c\u8102\u80aa", "\u98fd\u548c\u8102\u80aa"});
                            break;
                        case 8:
                            keywords = CollectionsKt.listOf(new String[]{"Trans Fat", "Trans", "trans", "Transfett",
                                    "\u53cd\u5f0f\u8102\u80aa", "\u51e4\u6212\u8102\u80aa"});
                            break;
                        case 9:
                            keywords = CollectionsKt.listOf(new String[]{"Polyunsaturated Fat", "Polyunsaturated",
                                    "polyinsatur\u00e9s", "Poliinsaturadas", "Polinsaturadas"});
                            break;
                        case 10:
                            keywords = CollectionsKt.listOf(new String[]{"Monounsaturated Fat", "Monounsaturated",
                                    "monoinsatur\u00e9s", "Monoinsaturadas"});
                            break;
                        case 11:
                            keywords = CollectionsKt.listOf(new String[]{"Dietary Fiber", "Fiber", "Fibres", "Fibra Diet\u00e9tica",
                                    "Fibra", "Ballaststoffe"});
                            break;
                        case 12:
                            keywords = CollectionsKt.listOf(new String[]{"Vitamin D", "Vitamine D", "Vitamina D", "Vitaminas D"});
                            break;
                        case 13:
                            keywords = CollectionsKt.listOf(new String[]{"Calcium", "Calcio", "Kalzium", "c\u00e1lcio", "calcio"});
                            break;
                        case 14:
                            keywords = CollectionsKt.listOf(new String[]{"Iron", "Fer", "Hierro"});
                            break;
                        case 15:
                            keywords = CollectionsKt.listOf(new String[]{"Potassium", "Potas", "Potas.", "Potasio", "Kalium"});
                            break;
                        case 16:
                            keywords = CollectionsKt.listOf(new String[]{"Vitamin A", "Vitamine A", "Vitamina A", "Vitaminas A"});
                            break;
                        case 17:
                            keywords = CollectionsKt.listOf(new String[]{"Vitamin C", "Vitamine C", "Vitamina C", "Vitaminas C"});
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // A line matches when any keyword of the list occurs in it, so the order of
                    // keywords does not matter, and short ones such as "Carb" also match a line
                    // like "Total Carbohydrate 30g".
                    boolean found = false;
                    for (Object keyword : keywords) {
                        if (StringUtils.containsText(str, (CharSequence) keyword, false)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                    index++;
                }
                // Example: for lines [Nutrition Facts, Total Fat 8g 10%, Saturated Fat 3g], fat
                // finds index 1. If extractNumbers returns ["8", "10"] for that line, fat maps to
                // 8.0.
                if (index != -1) {
                    // The value is on the label line itself or on the line after it
                    List numbers = AppStore.extractNumbers((String) arrayList.get(index));
                    if (!numbers.isEmpty()) {
                        // Double.parseDouble throws NumberFormatException for a string it cannot
                        // read, and nothing here catches it, so no map is launched for that frame.
                        map.put(nutrient.getKey(), Double.parseDouble((String) numbers.get(0)));
                    } else {
                        // Example: the label "Protein" alone at index 4, with "5g" at index 5,
                        // stores 5.0 from the next line, provided extractNumbers yields "5" there.
                        int nextIndex = index + 1;
                        // nextIndex is at least 1, so only the upper bound matters here: a label
                        // on the last line with no number of its own gets no value.
                        if (new IntRange(0, arrayList.size() - 1).contains(nextIndex)) {
                            List nextNumbers = AppStore.extractNumbers((String) arrayList.get(nextIndex));
                            if (!nextNumbers.isEmpty()) {
                                map.put(nutrient.getKey(), Double.parseDouble((String) nextNumbers.get(0)));
                            }
                        }
                    }
                }
            }
        }
        MainCoroutineDispatcher mainDispatcher = CoroutineDispatchers.dispatcher;
        // The map goes to CycleCompleteAction on DispatcherHolder.main as a child of the scope
        // given to invoke; the calorie check that decides whether onResult fires happens there.
        CoroutineLauncher.launch(coroutineScope, DispatcherHolder.main, null, new CycleCompleteAction(map, this.this$0, null), 2);
        return Unit.INSTANCE;
    }
}
