/*
 * Fills an EmotionDescriptor once with a single emotion group whose entries are the lines of the
 * PerformingWord asset file. readAssetLines does the reading through the application's
 * AssetManager, line by line.
 */
package com.soltetia.cartoon.image;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.common.view.EmotionDescriptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FacialDataHelper {


    public static EmotionDescriptor populateFacialList(EmotionDescriptor descriptor) {
        // A null descriptor is returned as is.
        if (null == descriptor) {
            return descriptor;
        }

        // A non-null item list means the descriptor was filled earlier, so later calls return it
        // unchanged.
        if (null == descriptor.getEmotionItems()) {// 加载一次
            ArrayList<EmotionDescriptor.EmotionItem> emotionItemList = new ArrayList<>();
            // 加载表情
            ArrayList<FacialBean> emojiList = new ArrayList<>();
            // EmotionItem is an inner class, so it is created through the descriptor instance. Its
            // title joins two string resources.
            EmotionDescriptor.EmotionItem emotionCollect = descriptor.new EmotionItem();
            emotionCollect.setTitle(ManhuarenApplication.getInstance().getResources().getString(
                    R.string.str_ic_yan_text)
                    + ManhuarenApplication.getInstance().getResources().getString(
                    R.string.str_yan_text));

            // Adding the group before its entries are set still works, because the list holds the
            // same group object.
            emotionItemList.add(emotionCollect);


            // Each line, blank ones included, becomes one FacialBean named by that line.
            ArrayList<String> emotionList = readAssetLines("PerformingWord");
            for (int i = 0; i < emotionList.size(); i++) {
                String description = emotionList.get(i);
                FacialBean emotionInfo = new FacialBean();
                emotionInfo.setName(description);
                emojiList.add(emotionInfo);
            }
            emotionCollect.setFacialList(emojiList);


            descriptor.setEmotionItems(emotionItemList);
        }

        return descriptor;
    }


    public static ArrayList<String> readAssetLines(String assetRes) {
        InputStreamReader inputReader = null;
        ArrayList<String> lines = new ArrayList<String>();

        try {
            inputReader = new InputStreamReader(
                    ManhuarenApplication.getInstance().getResources()
                            .getAssets().open(assetRes));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null)
                lines.add(line);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lines;
    }


}
