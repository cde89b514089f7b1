/*
 * Parses the ad units configured for one format, each naming a provider className, a unit id, a
 * weight and an optional size type.
 */
package com.fenrimex.config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnitConfig {
    public String className;
    public String unitId;
    public double weight;
    public String sizeType;

    public static ArrayList<UnitConfig> parseList(JSONArray json) throws JSONException {
        int total = json.length();
        ArrayList<UnitConfig> units = new ArrayList<>(total);

        for(int i = 0; i < total; i++) {
            JSONObject obj = json.getJSONObject(i);

            // An entry with a status other than 1 is skipped, but an entry with no status key is
            // kept: status 0 drops the entry, while status 1 or no status keeps it.
            if(obj.has("status") && obj.getInt("status") != 1) {
                continue;
            }

            UnitConfig unit = new UnitConfig();
            unit.className = obj.getString("class_name");
            unit.unitId = obj.getString("unit_id");
            unit.weight = obj.getDouble("weight");

            // optional size type from the extra object
            if(obj.has("extra") && obj.get("extra") instanceof JSONObject) {
                unit.sizeType = obj.getJSONObject("extra").getString("size_type");
            }

            units.add(unit);
        }

        return units;
    }
}
