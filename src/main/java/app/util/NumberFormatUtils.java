/*
 * Adds and strips thousands separators in number strings, and maps organisation type codes to
 * Chinese display names.
 */
package app.util;

import android.widget.EditText;

/**
 * 格式化价格
 */
public class NumberFormatUtils {

    /**
     * Overwritten on every formatThousands call with the EditText's trimmed text minus commas.
     * Nothing in this class reads it.
     */
    public static String lastInput = "";

    /**
     * 四位数加逗号
     */
    public static String formatThousands(String cur, EditText editText){
        lastInput = editText.getText().toString().trim().replaceAll(",", "");

        boolean negative = false;
        String suffix = null;
        if (cur.startsWith("-")) {
            negative = true;
            cur = cur.substring(1);
        }
        // The fraction, including its dot, is set aside unformatted and appended after grouping.
        if (cur.indexOf('.') != -1) {
            suffix = cur.substring(cur.indexOf('.'));
            cur = cur.substring(0, cur.indexOf('.'));
        }

        StringBuilder sb = new StringBuilder(cur);
        sb.reverse();
        // In the reversed string, commas go at index 3, 7, 11, and so on. Each insert lengthens
        // the string, hence the step of 4. For example, "1234567" reverses to "7654321", becomes
        // "765,432,1", and reverses back to "1,234,567".
        for (int i = 3; i < sb.length(); i += 4) {
            sb.insert(i, ',');
        }
        sb.reverse();

        if (negative) {
            sb.insert(0, '-');
        }

        if (suffix != null) {
            sb.append(suffix);
        }
        return sb.toString();
    }

    /**
     * 去逗号
     */
    public static String removeCommas(String cur){
        String[] strings = cur.split(",");
        String s ="";
        for (int i = 0; i < strings.length; i++) {
            s+=strings[i];
        }
        return s;
    }


    /**
     *获取单位名称
     */
    public static String getOrgTypeName(int type) {
        switch (type) {
            case 0:
                return "普通企业";

            case 1:
                return "事业单位";

            case 2:
                return "其它组织";

            case 3:
                return "政府机构";
        }
        // Any code other than 0 to 3 gives an empty string.
        return "";
    }


}
