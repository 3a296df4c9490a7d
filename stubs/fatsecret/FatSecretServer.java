// Stand-in for the FatSecret Platform REST API (server.api), which can't be had here: a small
// local HTTP server over the food and recipe tables beside this file (foods.tsv, recipes.tsv). It
// answers the methods that the app sends, with the request parameters and the JSON shapes that
// its client code and parsers use: foods.autocomplete, foods.search.v3, food.get.v4,
// food.find_id_for_barcode, recipe_types.get, recipes.search and recipe.get. It listens on 127.0.0.1 only; the app
// reaches it through the system property fatsecret.url (see FatSecretUtils.apiUrl).
// Run: java fatsecret.FatSecretServer PORT [DATA_DIR]
package fatsecret;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class FatSecretServer {

    /** The nutrient columns of foods.tsv, in order, after the serving's own columns. */
    static final String[] NUTRIENTS = {"calories", "carbohydrate", "protein", "fat", "saturated_fat", "fiber", "sugar",
            "sodium", "cholesterol"};

    static final class Serving {
        String id, description, measurement;
        BigDecimal units, amount;
        String unit;
        final Map<String, BigDecimal> values = new LinkedHashMap<>();
    }

    static final class Food {
        String id, name, brand, type, barcode;
        final List<Serving> servings = new ArrayList<>();
    }

    static final class Ingredient {
        Food food;
        Serving serving;
        BigDecimal units;
    }

    static final class Recipe {
        String id, name, description, type, servings, preparation, cooking;
        final List<Ingredient> ingredients = new ArrayList<>();
        final List<String> directions = new ArrayList<>();
    }

    private final Map<String, Food> foods = new LinkedHashMap<>();
    private final Map<String, Recipe> recipes = new LinkedHashMap<>();
    private HttpServer server;

    /** Loads foods.tsv and recipes.tsv from [dataDir]. */
    public FatSecretServer(Path dataDir) throws IOException {
        for (String[] row : rows(dataDir.resolve("foods.tsv"))) {
            Food food = foods.get(row[0]);
            if (food == null) {
                food = new Food();
                food.id = row[0];
                food.name = row[1];
                food.brand = row[2];
                food.type = row[3];
                food.barcode = row[4];
                foods.put(food.id, food);
            }
            Serving serving = new Serving();
            serving.id = row[5];
            serving.description = row[6];
            serving.measurement = row[7];
            serving.units = new BigDecimal(row[8]);
            serving.amount = new BigDecimal(row[9]);
            serving.unit = row[10];
            for (int i = 0; i < NUTRIENTS.length; i++) {
                serving.values.put(NUTRIENTS[i], new BigDecimal(row[11 + i]));
            }
            food.servings.add(serving);
        }
        for (String[] row : rows(dataDir.resolve("recipes.tsv"))) {
            Recipe recipe = new Recipe();
            recipe.id = row[0];
            recipe.name = row[1];
            recipe.description = row[2];
            recipe.type = row[3];
            recipe.servings = row[4];
            recipe.preparation = row[5];
            recipe.cooking = row[6];
            for (String part : row[7].split(",")) {
                String[] spec = part.split(":");
                Ingredient ingredient = new Ingredient();
                ingredient.food = foods.get(spec[0]);
                for (Serving serving : ingredient.food.servings) {
                    if (serving.id.equals(spec[1])) {
                        ingredient.serving = serving;
                    }
                }
                ingredient.units = new BigDecimal(spec[2]);
                recipe.ingredients.add(ingredient);
            }
            for (String step : row[8].split("\\|")) {
                recipe.directions.add(step);
            }
            recipes.put(recipe.id, recipe);
        }
    }

    private static List<String[]> rows(Path table) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    /** Starts listening on 127.0.0.1:[port] (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        // Serves plain HTTP on the loopback address only, whereas FatSecret's platform is reached
        // over HTTPS.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rest/server.api", this::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    /** The address to put in fatsecret.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/server.api";
    }

    public void stop() {
        server.stop(0);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        // Every answer is JSON and no OAuth credentials are checked, whereas FatSecret answers XML
        // unless the request sends format=json, and it rejects requests without valid credentials.
        byte[] answer = handle(params).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Answers one request, given its parameters, as FatSecret's JSON. */
    public String handle(Map<String, String> params) {
        String method = params.getOrDefault("method", "");
        switch (method) {
            case "foods.autocomplete":
                return autocomplete(params).toString();
            case "foods.search":
            case "foods.search.v3":
                return search(params).toString();
            case "food.get":
            case "food.get.v4":
                return foodGet(params).toString();
            case "food.find_id_for_barcode":
                return barcode(params).toString();
            case "recipes.search":
                return recipeSearch(params).toString();
            case "recipe.get":
                return recipeGet(params).toString();
            case "recipe_types.get":
                return recipeTypes().toString();
            default:
                return error(3, "Unknown method: " + method).toString();
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject root = new JsonObject();
        root.add("error", error);
        return root;
    }

    /** True when every word of [expression] is in [text], ignoring case. */
    private static boolean matches(String text, String expression) {
        String haystack = text.toLowerCase(Locale.ROOT);
        for (String word : expression.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static int number(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Food names that start with the expression first, then those that hold it elsewhere. */
    private JsonObject autocomplete(Map<String, String> params) {
        String expression = params.get("expression");
        if (expression == null) {
            return error(101, "Missing required parameter: expression");
        }
        String prefix = expression.toLowerCase(Locale.ROOT).trim();
        int max = Math.min(number(params, "max_results", 4), 10);
        Set<String> found = new LinkedHashSet<>();
        for (int pass = 0; pass < 2; pass++) {
            for (Food food : foods.values()) {
                String name = food.name.toLowerCase(Locale.ROOT);
                boolean starts = name.startsWith(prefix);
                if (found.size() < max && (pass == 0 ? starts : !starts && name.contains(prefix))) {
                    found.add(name);
                }
            }
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject suggestions = new JsonObject();
        suggestions.add("suggestion", list);
        JsonObject root = new JsonObject();
        root.add("suggestions", suggestions);
        return root;
    }

    private JsonObject search(Map<String, String> params) {
        String expression = params.getOrDefault("search_expression", "");
        int page = Math.max(number(params, "page_number", 0), 0);
        int max = Math.max(1, Math.min(number(params, "max_results", 20), 50));
        List<Food> found = new ArrayList<>();
        for (Food food : foods.values()) {
            if (matches(food.name + " " + food.brand, expression)) {
                found.add(food);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * max; i < Math.min(found.size(), (page + 1) * max); i++) {
            list.add(food(found.get(i)));
        }
        JsonObject results = new JsonObject();
        results.add("food", list);
        JsonObject search = new JsonObject();
        search.addProperty("max_results", String.valueOf(max));
        search.addProperty("total_results", String.valueOf(found.size()));
        search.addProperty("page_number", String.valueOf(page));
        search.add("results", results);
        JsonObject root = new JsonObject();
        root.add("foods_search", search);
        return root;
    }

    private JsonObject foodGet(Map<String, String> params) {
        Food food = foods.get(params.getOrDefault("food_id", ""));
        if (food == null) {
            return error(106, "Invalid ID: food_id");
        }
        JsonObject root = new JsonObject();
        root.add("food", food(food));
        return root;
    }

    private JsonObject food(Food food) {
        JsonObject json = new JsonObject();
        json.addProperty("food_id", food.id);
        json.addProperty("food_name", food.name);
        if (!food.brand.isEmpty()) {
            json.addProperty("brand_name", food.brand);
        }
        json.addProperty("food_type", food.type);
        json.addProperty("food_url", foodUrl(food));
        JsonArray list = new JsonArray();
        for (Serving serving : food.servings) {
            JsonObject s = new JsonObject();
            s.addProperty("serving_id", serving.id);
            s.addProperty("serving_description", serving.description);
            s.addProperty("serving_url", foodUrl(food) + "?portionid=" + serving.id);
            s.addProperty("metric_serving_amount", text(serving.amount, 3));
            s.addProperty("metric_serving_unit", serving.unit);
            s.addProperty("number_of_units", text(serving.units, 3));
            s.addProperty("measurement_description", serving.measurement);
            serving.values.forEach((name, value) -> s.addProperty(name, value.stripTrailingZeros().toPlainString()));
            list.add(s);
        }
        JsonObject servings = new JsonObject();
        servings.add("serving", list);
        json.add("servings", servings);
        return json;
    }

    private static String foodUrl(Food food) {
        return "https://foods.example.invalid/" + food.id;
    }

    private static String text(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Barcodes are GTIN-13: a shorter code (UPC-A) is padded with leading zeros. Not found is id 0. */
    private JsonObject barcode(Map<String, String> params) {
        String code = params.get("barcode");
        if (code == null || code.isEmpty() || !code.chars().allMatch(Character::isDigit) || code.length() > 13) {
            return error(108, "Invalid barcode");
        }
        String gtin = "0".repeat(13 - code.length()) + code;
        String id = "0";
        for (Food food : foods.values()) {
            if (food.barcode.equals(gtin)) {
                id = food.id;
            }
        }
        JsonObject value = new JsonObject();
        value.addProperty("value", id);
        JsonObject root = new JsonObject();
        root.add("food_id", value);
        return root;
    }

    /** The recipe's nutrient sums over its ingredients, for one of its servings. */
    private static Map<String, BigDecimal> perServing(Recipe recipe) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (String name : NUTRIENTS) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Ingredient ingredient : recipe.ingredients) {
                sum = sum.add(ingredient.serving.values.get(name).multiply(ingredient.units));
            }
            sums.put(name, sum.divide(new BigDecimal(recipe.servings), 2, RoundingMode.HALF_UP));
        }
        return sums;
    }

    private JsonObject recipeSearch(Map<String, String> params) {
        String expression = params.getOrDefault("search_expression", "");
        String type = params.getOrDefault("recipe_type", "").trim();
        int page = Math.max(number(params, "page_number", 0), 0);
        int max = Math.max(1, Math.min(number(params, "max_results", 20), 50));
        List<Recipe> found = new ArrayList<>();
        for (Recipe recipe : recipes.values()) {
            if ((type.isEmpty() || recipe.type.equalsIgnoreCase(type))
                    && matches(recipe.name + " " + recipe.description, expression)) {
                found.add(recipe);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * max; i < Math.min(found.size(), (page + 1) * max); i++) {
            Recipe recipe = found.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("recipe_id", recipe.id);
            json.addProperty("recipe_name", recipe.name);
            json.addProperty("recipe_description", recipe.description);
            json.addProperty("recipe_url", "https://recipes.example.invalid/" + recipe.id);
            Map<String, BigDecimal> sums = perServing(recipe);
            JsonObject nutrition = new JsonObject();
            for (String name : new String[]{"calories", "carbohydrate", "fat", "protein"}) {
                nutrition.addProperty(name, sums.get(name).stripTrailingZeros().toPlainString());
            }
            json.add("recipe_nutrition", nutrition);
            list.add(json);
        }
        JsonObject recipesJson = new JsonObject();
        recipesJson.addProperty("max_results", String.valueOf(max));
        recipesJson.addProperty("total_results", String.valueOf(found.size()));
        recipesJson.addProperty("page_number", String.valueOf(page));
        recipesJson.add("recipe", list);
        JsonObject root = new JsonObject();
        root.add("recipes", recipesJson);
        return root;
    }

    /** The types that the recipe table uses, each once, in table order. */
    private JsonObject recipeTypes() {
        Set<String> types = new LinkedHashSet<>();
        for (Recipe recipe : recipes.values()) {
            types.add(recipe.type);
        }
        JsonArray list = new JsonArray();
        types.forEach(list::add);
        JsonObject recipeTypes = new JsonObject();
        recipeTypes.add("recipe_type", list);
        JsonObject root = new JsonObject();
        root.add("recipe_types", recipeTypes);
        return root;
    }

    private JsonObject recipeGet(Map<String, String> params) {
        Recipe recipe = recipes.get(params.getOrDefault("recipe_id", ""));
        if (recipe == null) {
            return error(106, "Invalid ID: recipe_id");
        }
        JsonObject json = new JsonObject();
        json.addProperty("recipe_id", recipe.id);
        json.addProperty("recipe_name", recipe.name);
        json.addProperty("recipe_description", recipe.description);
        json.addProperty("recipe_url", "https://recipes.example.invalid/" + recipe.id);
        json.addProperty("number_of_servings", recipe.servings);
        json.addProperty("preparation_time_min", recipe.preparation);
        json.addProperty("cooking_time_min", recipe.cooking);
        JsonObject serving = new JsonObject();
        perServing(recipe).forEach((name, value) -> serving.addProperty(name, value.stripTrailingZeros().toPlainString()));
        serving.addProperty("serving_size", "1 serving");
        JsonObject sizes = new JsonObject();
        sizes.add("serving", serving);
        json.add("serving_sizes", sizes);
        JsonArray ingredients = new JsonArray();
        for (Ingredient ingredient : recipe.ingredients) {
            Serving s = ingredient.serving;
            // A metric serving (100 g) counts its units in grams; any other counts whole servings.
            boolean metric = s.measurement.equals(s.unit);
            BigDecimal units = metric ? s.units.multiply(ingredient.units) : ingredient.units;
            String amount = units.stripTrailingZeros().toPlainString();
            JsonObject item = new JsonObject();
            item.addProperty("food_id", ingredient.food.id);
            item.addProperty("food_name", ingredient.food.name);
            item.addProperty("serving_id", s.id);
            item.addProperty("number_of_units", text(units, 3));
            item.addProperty("measurement_description", s.measurement);
            item.addProperty("ingredient_description",
                    amount + " " + s.measurement + " " + ingredient.food.name.toLowerCase(Locale.ROOT));
            item.addProperty("ingredient_url", foodUrl(ingredient.food));
            ingredients.add(item);
        }
        JsonObject ingredientList = new JsonObject();
        ingredientList.add("ingredient", ingredients);
        json.add("ingredients", ingredientList);
        JsonArray directions = new JsonArray();
        for (int i = 0; i < recipe.directions.size(); i++) {
            JsonObject step = new JsonObject();
            step.addProperty("direction_number", String.valueOf(i + 1));
            step.addProperty("direction_description", recipe.directions.get(i));
            directions.add(step);
        }
        JsonObject directionList = new JsonObject();
        directionList.add("direction", directions);
        json.add("directions", directionList);
        JsonObject root = new JsonObject();
        root.add("recipe", json);
        return root;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/fatsecret");
        FatSecretServer server = new FatSecretServer(data);
        server.start(Integer.parseInt(args[0]));
        System.out.println("FatSecret stand-in at " + server.baseUrl());
    }
}
