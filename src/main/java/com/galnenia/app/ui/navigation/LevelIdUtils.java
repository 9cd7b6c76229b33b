/*
 * Turns UI selections into strings of level IDs. One method maps an index to a code, and two
 * methods walk a list of condition groups and join the level IDs of checked children with commas.
 * The two joiners split the groups by level name: getBrandLevelIds takes only groups named "品牌"
 * and getLevelIds takes every other group, so between them each checked child lands in exactly one
 * result.
 */
package com.galnenia.app.ui.navigation;

import android.text.TextUtils;
import android.util.Log;

import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public class LevelIdUtils {
    // Index 0 and unknown indexes map to an empty code
    public static String mapIndexToCode(int index) {
        String code = "";
        switch (index) {
            case 1:
                code = "0";
                break;
            case 2:
                code = "1";
                break;
            case 3:
                code = "2";
                break;
            // The codes are not always index minus one: 4 yields "3", but 5 yields "5".
            case 5:
                code = "5";
                break;
            case 4:
                code = "3";
                break;
        }
        return code;
    }

    //获取品牌id集合
    public static String getBrandLevelIds(List<WireSearchConditionBean.DataBean> brandList) {
        String brandLevelIds = "";
        if (brandList != null) {
            for (int j = 0;j<brandList.size();j++){
                // Each group's level name and child list are dereferenced directly, so both must
                // be non-null here.
                if(brandList.get(j).getLevelName().equals("品牌")){
                    for (int i = 0;i<brandList.get(j).getChilds().size();i++){
                        if(brandList.get(j).getChilds().get(i).isChecked()){
                            brandLevelIds+=brandList.get(j).getChilds().get(i).getLevelid()+",";
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(brandLevelIds)) {
            // Drops the trailing comma after the last appended ID. For example, checked IDs "a"
            // and "b" build "a,b," and return "a,b", while a selection with no checked child
            // leaves "" untouched.
            brandLevelIds = brandLevelIds.substring(0, brandLevelIds.length() - 1);
        }
        Log.i("dota", "brandLevelIds =============" + brandLevelIds);
        return brandLevelIds;
    }


    public static String getLevelIds(List<WireSearchConditionBean.DataBean> propertyList) {
        String levelIds = "";
        if (propertyList != null) {
            for (int j = 0;j<propertyList.size();j++){
                // The same null preconditions on level name and child list hold here, and the
                // trailing comma is trimmed the same way below.
                if(!propertyList.get(j).getLevelName().equals("品牌")){
                    for (int i = 0;i<propertyList.get(j).getChilds().size();i++){
                        if(propertyList.get(j).getChilds().get(i).isChecked()){
                            levelIds+=propertyList.get(j).getChilds().get(i).getLevelid()+",";
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(levelIds)) {
            levelIds = levelIds.substring(0, levelIds.length() - 1);
        }
        Log.i("dota", "levelIds =============" + levelIds);

        return levelIds;
    }
}
