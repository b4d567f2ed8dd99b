/*
 * Loads the bundled area.json asset into a tree of DivisionModel objects and caches it for the
 * process. Each entry is parsed and indexed by id in a SparseArray, then linked to its parent.
 * Only level-1 divisions are returned; lower levels are reached through children lists.
 */
package zenbedor.bjkyzh.combo.util;

import android.content.Context;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zenbedor.bjkyzh.combo.bean.DivisionModel;

public class AreaLoader {
    private static List<DivisionModel> divisions;

    /**
     * If a key is missing, the exception is logged and the partly filled model is still returned.
     */
    private static DivisionModel parseDivision(JSONObject o) {
        DivisionModel d = new DivisionModel();
        try {
            d.id = o.getInt("id");
            d.name = o.getString("name");
            d.lvl = o.getInt("lvl");
            d.parentId = o.getInt("parent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return d;
    }

    private static String readAreaJson(Context context) {
        String json = "[]";
        try {

            // available() is taken as the whole asset size, and the string is built from only the
            // bytes actually read; any IOException leaves the result as "[]", which yields an
            // empty list.
            InputStream assets = context.getAssets().open("area.json");
            //获取文件的字节数
            int length = assets.available();
            //创建byte数组
            byte[]  buffer = new byte[length];
            //将文件中的数据读到byte数组中
            int len = assets.read(buffer);
            assets.close();
            json = new String(buffer, 0, len);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    public static List<DivisionModel> getDivisions(Context context) {
        // Every later call returns this cached list, including one left partly filled after a
        // JSONException.
        if (divisions != null) {
            return divisions;
        }

        divisions = new ArrayList<>(4000);
        SparseArray<DivisionModel> divs = new SparseArray<>(4000);
        try {
            JSONArray array = new JSONArray(readAreaJson(context));
            // set divisions and put all de divisions into sparse array
            for (int i = 0; i < array.length(); i++) {
                DivisionModel d = parseDivision(array.getJSONObject(i));
                if (d.lvl == 1) {
                    divisions.add(d);
                }
                divs.put(d.id, d);
            }
            // set children and parents
            for (int i = 0; i < divs.size(); i++) {
                // This pass runs only after every entry is indexed, so a child links to its parent
                // whatever their order in the array.
                DivisionModel d = divs.valueAt(i);
                if (d.parentId != 0) {
                    d.parent = divs.get(d.parentId);
                    if (d.parent.children == null) {
                        d.parent.children = new ArrayList<>(40);
                    }
                    d.parent.children.add(d);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return divisions;
    }
}
