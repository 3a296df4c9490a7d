/*
 * RecyclerView adapter that shows one mixed list of food entries, native ad slots and category
 * headers. The type of each element in items decides the row: Food objects become food rows,
 * Boolean elements become ad rows, and anything else becomes a header whose text is the element's
 * toString(). onCreateViewHolder inflates a different layout per row type but always wraps it in a
 * HeaderAdHolder, which is why onBindViewHolder casts to that holder for every type. The fields
 * are not set in this class and must be filled before the list is shown.
 */
package app.adapter2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppConstants;
import com.ralvotia.calory.utils.CaloryApplication;
import app.calory.util.CaloryUtils;
import app.myfood.ActionClickListener;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.activity.food.FoodListingActivity;
import com.ralvotia.calory.model.jsonmodel.Food;
import com.ralvotia.calory.utils.CaloryApplication;

import strings.LocalizedStrings;
import unnamed.AdPlacement;

import java.util.ArrayList;

public final class FoodListAdapter2 extends RecyclerView.Adapter {
    /**
     * Host screen; it is cast to FoodListingActivity or CommonFoodMenuActivity according to
     * menuType when an ad row is bound.
     */
    public Activity activity;
    /**
     * Mixed, untyped rows. Example: ["Fruits", food, food, true] gives view types 0, 1, 1, 3.
     */
    public ArrayList items;
    public CaloryApplication application;
    public LayoutInflater inflater;
    public int menuType;
    public Integer selectedPosition;

    // Number of rows.
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Row view type: food, native ad or category header.
    @Override
    public final int getItemViewType(int position) {
        // Food is tested before Boolean; any element that is neither, such as a String title,
        // falls through to HEADER.
        if (this.items.get(position) instanceof Food) {
            return FOOD;
        }

        if (this.items.get(position) instanceof Boolean) {
            return AD;
        }

        return HEADER;
    }

    // Binds the row at the given position.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case FOOD:
                HeaderAdHolder header = (HeaderAdHolder) holder;
                Food food = (Food) items.get(position);
                String imageName = food.getPreviewImage();
                // The preview image name is resolved to a drawable through the application object.
                Drawable imgDrawable = application.getDrawableByName(imageName);
                header.foodImage.setImageDrawable(imgDrawable);



                ActionClickListener actionClickListener = new ActionClickListener(this, food, header, 5);
                header.foodImage.setOnClickListener(actionClickListener);

                break;

            case AD:

                // Ad rows use the same holder but only its adFrame, which the host activity fills;
                // any menuType other than 0 or 1 leaves the frame untouched.
                header = (HeaderAdHolder) holder;

                // 1: food listing screen, 0: common food menu screen
                if (menuType == 1) {
                    ((FoodListingActivity) activity).showNativeAd(header.adFrame, AdPlacement.FOOD_DATABASE_NATIVE, true);
                } else if (menuType == 0) {
                    ((CommonFoodMenuActivity) activity).showNativeAd(header.adFrame, AdPlacement.FOOD_DATABASE_NATIVE, true);
                }

                break;

            case HEADER:
                header = (HeaderAdHolder) holder;
                CaloryUtils formatter = AppConstants.formatter;
                // The element's toString() is the English category name; the switch below compares
                // it exactly, so any case or spelling difference skips translation.
                String title = items.get(position).toString();
                CaloryApplication instance = CaloryApplication.instance;
                CaloryApplication caloryApplication = CaloryApplication.getInstance();
                // Localize the known category names
                switch (title) {
                    case "Proteins":
                        title = LocalizedStrings.getString(caloryApplication, R.string.str_protiens, "getString(...)");
                        break;
                    case "Beverages/Dairy":
                        title = LocalizedStrings.getString(caloryApplication, R.string.str_beverages_dairy, "getString(...)");
                        break;
                    case "Vegetables":
                        title = LocalizedStrings.getString(caloryApplication, R.string.str_vegitables, "getString(...)");
                        break;
                    case "Common Meals/Snacks":
                        title = LocalizedStrings.getString(caloryApplication, R.string.str_common_meals_snacks, "getString(...)");
                        break;
                    case "Fruits":
                        title = LocalizedStrings.getString(caloryApplication, R.string.str_fruits, "getString(...)");
                        break;
                    // Unknown names are shown unchanged.
                    default:
                        break;
                }
                header.headerView.setText(title);
                break;
        }
    }

    /**
     * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder; each code must stay distinct.
     */
    public static final int FOOD = 1;
    public static final int HEADER = 0;
    public static final int AD = 3;

    // Creates the holder for the given view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case FOOD:
                view = inflater.inflate(R.layout.row_food, parent, false);
                return new HeaderAdHolder(view);
            case AD:
                view = inflater.inflate(R.layout.native_ads_frame_layout, parent, false);
                return new HeaderAdHolder(view);

            // HEADER and any unrecognized type both get the header layout.
            default:
                view = inflater.inflate(R.layout.auto_fit_header, parent, false);
                return new HeaderAdHolder(view);
        }
    }
}
