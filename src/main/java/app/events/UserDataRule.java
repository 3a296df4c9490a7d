/*
 * Loads named rules from JSON into a static list and prunes the stored user data down to the keys
 * those rules name. loadRules turns each object-valued entry with a "k" list and a "v" value into
 * a rule. syncUserData removes every user-data key that matches no rule's name and, when something
 * was removed, passes the rest as JSON to a KeyValueTask.
 */
package app.events;

import com.facebook.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.AppHolder;
import tracking.KeyValueTask;

import utility.SubtitleUpdater;

public final class UserDataRule {
    /**
     * Rules are only appended, never cleared, so loading the same JSON twice lists each rule
     * twice.
     */
    public static final ArrayList rules = new ArrayList();
    public String name;
    public List keyList;
    public String value;

    public static void loadRules(JSONObject rulesJson) {
        try {
            Iterator<String> ruleNames = rulesJson.keys();
            while (true) {
                if (!ruleNames.hasNext()) {
                    return;
                }
                // A JSONException from any entry ends the whole loop, and rules added before it
                // stay in the list.
                String ruleName = ruleNames.next();
                if (rulesJson.get(ruleName) instanceof JSONObject) {
                    JSONObject jSONObject = rulesJson.getJSONObject(ruleName);
                    // Only rules with non-empty "k" and "v" entries are kept
                    if (jSONObject.has("k") && jSONObject.has("v") && !jSONObject.getString("k").isEmpty() && !jSONObject.getString("v").isEmpty()) {
                        ArrayList arrayList = rules;
                        // Keys are split on commas without trimming: "em,ph" gives [em, ph], while
                        // "em, ph" gives [em, " ph"].
                        List asList = Arrays.asList(jSONObject.getString("k").split(","));
                        String string = jSONObject.getString("v");
                        UserDataRule userDataRule = new UserDataRule();
                        userDataRule.name = ruleName;
                        userDataRule.keyList = asList;
                        userDataRule.value = string;
                        arrayList.add(userDataRule);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    public static void syncUserData() {
        if (!AppHolder.initialized.get()) {
            AppHolder.initialize();
        }
        HashMap<String, String> map = new HashMap<>(AppHolder.userData);
        if (map.isEmpty()) {
            return;
        }
        HashSet hashSet = new HashSet();
        Iterator it = rules.iterator();
        while (it.hasNext()) {
            hashSet.add(((UserDataRule) it.next()).name);
        }
        // Keys of the stored user data that no rule refers to
        ArrayList arrayList = new ArrayList();
        // Example: rule names {em, ph} and stored keys {em, fn} leave only fn in this list, so fn
        // is removed and only em's entry is written.
        for (String str : map.keySet()) {
            if (!hashSet.contains(str)) {
                arrayList.add(str);
            }
        }
        // If every stored key names a rule, nothing was pruned and nothing is written.
        if (arrayList.isEmpty()) {
            return;
        }
        if (!AppHolder.initialized.get()) {
            AppHolder.initialize();
        }
        Iterator unusedKeys = arrayList.iterator();
        while (unusedKeys.hasNext()) {
            String unusedKey = (String) unusedKeys.next();
            ConcurrentHashMap concurrentHashMap = AppHolder.userData;
            if (concurrentHashMap.containsKey(unusedKey)) {
                concurrentHashMap.remove(unusedKey);
            }
        }
        String json = SubtitleUpdater.toJson(AppHolder.userData);
        k_2.a().execute(new KeyValueTask("com.facebook.appevents.UserDataStore.internalUserData", json, 0));
    }
}
