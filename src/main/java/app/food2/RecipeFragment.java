/*
 * Fragment that lists recipes and offers a tappable recipe-type selector. onCreateView resolves
 * the theme color first, binds and styles the views, and builds the list. It then sends a signed
 * HTTP request for recipe types under request code 0. onResult replaces the adapter's items with
 * each delivered list and clears the loading flag. onResponse parses the types reply into
 * typeNames, which always begins with "All".
 */
package app.food2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ApiClient;
import app.billing.FatSecretUtils;
import app.callbacks2.ClickDispatcher;
import app.food.callbacks.LinearScrollListener;
import firebase.auth.tasks.ListResultCallback;
import app.network.ResponseCallback;
import app.recipe.adapters.RecipeListAdapter;
import app.recipe.RecipeListLoader;
import app.theme.ThemeColorHelper;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.model.recipes.RecipesType;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecipeFragment extends Fragment implements ResponseCallback, ListResultCallback {
    public static final int $stable = 0;
    public AppCompatImageView arrowIcon;
    public LinearLayout typesContainer;
    public RecyclerView recipeRecyclerView;
    public CustomeTextView recipeNameText;
    public CaloryApplication appData;
    public RecipeListAdapter adapter;
    public ArrayList typeNames = new ArrayList();
    /**
     * Starts empty, so the first load in setupRecipeList passes an empty type.
     */
    public String currentType = "";
    /**
     * Cleared in onResult once a delivered list has been applied.
     */
    public boolean loading;
    public boolean typesLoaded;
    /**
     * Holds the primary color resource id until onCreateView replaces it with the theme color.
     */
    public int themeColor = R.color.colorPrimary;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipe, container, false);
        FragmentActivity context = requireActivity();
        // This must run before setupRecipeList, which passes this color to the adapter.
        this.themeColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, context, 2);
        this.typesContainer = (LinearLayout) view.findViewById(R.id.linear_recipeTypes);
        this.recipeNameText = (CustomeTextView) view.findViewById(R.id.txt_recipeName);
        this.recipeRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_recipe);
        this.arrowIcon = (AppCompatImageView) view.findViewById(R.id.img_downArrow);
        this.appData = FatSecretUtils.getAppInstance();

        View view2 = this.typesContainer;
        final int click = 10;
        view2.setOnClickListener(new ClickDispatcher(this, click));

        FragmentActivity activity = requireActivity();
        LinearLayout layout = this.typesContainer;

        final int index = 20;
        ThemeColorHelper.applyBackgroundDefault(activity, layout, R.drawable.rounded_20_button, index);
        setupRecipeList();
        ThemeModel.Companion.setTextColorAsPerTheme(this.recipeNameText);
        AppCompatImageView imageView = this.arrowIcon;
        ThemeModel.Companion.setTintAsPerTheme(imageView);

        // Signed request for the list of recipe types
        ArrayList params = new ArrayList(Arrays.asList(Arrays.copyOf(FatSecretUtils.buildOAuthParams(), 6)));

        // The one-element array only sets the element type for toArray, which allocates a larger
        // String[] when needed.
        String[] arrayOfString = new String[1];
        // The method parameter is added before signing, so the signature covers it.
        params.add("method=recipe_types.get");

        Object[] paramArray = params.toArray(arrayOfString);
        // The signature is computed over every parameter gathered so far; oauth_signature is
        // appended afterwards, so it is not part of its own input.
        String sign = FatSecretUtils.signRequest((String[]) paramArray);
        params.add("oauth_signature=".concat(sign));
        Object[] paramArray2 = params.toArray(arrayOfString);
        // The final query is built from all parameters, signature included.
        String query = FatSecretUtils.sortedQuery((String[]) paramArray2);
        String url = FatSecretUtils.apiUrl().concat("?").concat(query);
        // The 0 here is the request code that onResponse checks to recognise the types reply.
        ApiClient.request(0, this, url);
        return view;
    }

    @Override
    public final void onResult(ArrayList recipeList) {
        // A list that arrives before setupRecipeList has created the adapter is dropped, and
        // loading is left unchanged.
        RecipeListAdapter adapter = this.adapter;
        if (adapter != null) {
            this.loading = false;
            // Items are replaced as a whole, not merged, so the list shows only the latest
            // delivery.
            adapter.items.clear();
            adapter.items.addAll(recipeList);
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupRecipeList() {
        FragmentActivity context = requireActivity();
        CaloryApplication caloryApplication = this.appData;
        int i = this.themeColor;

        this.adapter = new RecipeListAdapter(context, caloryApplication, i);
        // Orientation 1 is vertical, and false means the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
        RecyclerView recyclerView = this.recipeRecyclerView;
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView recyclerView2 = this.recipeRecyclerView;
        recyclerView2.setAdapter(this.adapter);

        RecyclerView recyclerView3 = this.recipeRecyclerView;

        if (recyclerView3 != null) {
            // The listener is registered after the adapter is attached and shares this layout
            // manager.
            recyclerView3.addOnScrollListener(new LinearScrollListener(layoutManager, this, 3));
        }

        String keyword = this.currentType;
        // Starts the first load for currentType, which is still empty at this point; the empty
        // third argument is passed as is.
        RecipeListLoader.load(keyword, this, "");
    }

    @Override
    public final void onResponse(Object response, int requestCode) {
        // request code 0 is the recipe types request
        if (requestCode == 0) {
            Gson gson = new Gson();
            // String.valueOf turns a null response into the text "null", which Gson parses to
            // null, so recipesType can be null and is checked below.
            RecipesType recipesType = (RecipesType) gson.fromJson(String.valueOf(response), RecipesType.class);
            // The list is rebuilt for each reply, so repeated replies don't pile up duplicate
            // entries.
            this.typeNames = new ArrayList();

            ArrayList arrayList = this.typeNames;

            final String all = "All";
            // "All" always comes first, even when the reply carries no types.
            arrayList.add(all);

            // For example, a reply with types Breakfast and Dessert yields ["All", "Breakfast",
            // "Dessert"], while a reply without recipe types leaves just ["All"].
            if (recipesType != null && recipesType.getRecipeTypes() != null) {
                RecipesType.Types recipeTypes = recipesType.getRecipeTypes();
                ArrayList arrayList2 = this.typeNames;
                List recipeTypeNames = recipeTypes.getRecipeType();
                arrayList2.addAll(recipeTypeNames);
            }
        }
    }
}
