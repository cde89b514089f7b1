/*
 * Builds lists of HotCommentEntity rows from either of two comment response beans, and splices ad
 * rows into such a list. Each constructor wraps every HotCommentBean in turn, but only the
 * GetDetailCommentBean one also copies the total. adInsert first calls order so that ad slots and
 * ads are sorted together by slot. It then inserts one ad row per slot, shifting each later slot
 * by the number of ads already handled.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetDetailCommentBean;
import com.soltetia.cartoon.bean.GetHotCommentBean;
import com.soltetia.cartoon.bean.HotCommentBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门评论实体类
 */
public class GetHotCommentEntity implements Serializable{
    private static final long serialVersionUID = -6262383588567358752L;
    /**
     * 热门评论列表
     */
    private ArrayList<HotCommentEntity> comments;
    /**
     * total : 统计数量
     */
    private int total;

    public ArrayList<HotCommentEntity> getComments() {
        return comments;
    }

    public int getTotal() {
        return total;
    }

    public void setComments(ArrayList<HotCommentEntity> comments) {
        this.comments = comments;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This bean's total is never read, so total stays 0 here. comments stays null when the bean's
     * list is null or empty.
     */
    public GetHotCommentEntity(GetHotCommentBean data){
        if (data == null)
            return;

        if (!StringUtils.isListEmpty(data.getComments())){
            comments = new ArrayList<>();
            for (HotCommentBean hotCommentBean : data.getComments()) {
                HotCommentEntity item = new HotCommentEntity(hotCommentBean);
                comments.add(item);
            }
        }
    }
    public GetHotCommentEntity(GetDetailCommentBean data){
        if (data == null)
            return;

        if (!StringUtils.isListEmpty(data.getComments())){
            comments = new ArrayList<HotCommentEntity>();
            for (HotCommentBean hotCommentBean : data.getComments()) {
                HotCommentEntity item = new HotCommentEntity(hotCommentBean);
                comments.add(item);
            }
        }
        this.total = data.getTotal();
    }

    public GetHotCommentEntity() {
    }

    /**
     * 将广告信息加入排行信息列表中
     *
     */
    public static void adInsert(AdEntity topAd, ArrayList<HotCommentEntity> rankList, boolean hot){

        if (topAd == null){
            return;
        }
        // Nothing is inserted unless there is at least one slot, at least one ad and a non-empty
        // target list, so ads are never placed into an empty list.
        if(topAd.getAdIndexPosition()==null || topAd.getAdIndexPosition().length<=0
                || StringUtils.isListEmpty(topAd.getAds())||StringUtils.isListEmpty(rankList)){
            return;
        }
        //先确保广告列表是按照与之相对应的索引顺序排列
        order(topAd.getAdIndexPosition(),topAd.getAds());

        int count = 0;
        for(int index = 0;index < topAd.getAdIndexPosition().length;index++){
            // A slot with no matching ad is skipped, and because continue jumps past count++, it
            // does not shift later slots.
            if(topAd.getAds().size() <= index) {
                continue;
            }
            AdEntity.Ad ad = topAd.getAds().get(index);

            //新建一个item
            HotCommentEntity item = new HotCommentEntity();
            //广告
            item.setAd(ad);
            //视图类型为广告
            item.setViewType(2);
            item.setHotComment(hot);

            //广告重复出现时是否更新
            item.setRefreshIfReappear(topAd.getRefreshIfReappear());
            // Slots are 1-based, and a slot of 0 or less is clamped to the front. count adds one
            // per earlier ad, so slots refer to the list as it was before insertion. Example:
            // slots {2,5} on a 6-row list give index 1, then 4+1=5 in the now 7-row list.
            int i = topAd.getAdIndexPosition()[index]-1;
            if(i<0){
                i=0;
            }
            i += count;
            // An index at or past the current size is not inserted, yet count still grows, so
            // later ads keep the shifted offset.
            if(i < rankList.size()){
                //插入
                rankList.add(i,item);
            }
            count++;
        }
    }

    /**
     * 把广告索引列表和广告列表进行排序，从小到大排列
     * @param adIndexPositions
     * @param ads
     */
    public static void order(int[] adIndexPositions,ArrayList<AdEntity.Ad> ads){
        int position;
        int next;
        // Selection-style sort, done in place on the caller's array and list. For each index, the
        // inner loop swaps in any smaller later slot and swaps the paired ads the same way, so
        // {5,2} with ads [A,B] becomes {2,5} with [B,A]. Where an index exceeds the ad list, only
        // the slots are swapped.
        for(int index = 0;index < adIndexPositions.length;index=next){
            next = index+1;
            for (int j=index+1;j< adIndexPositions.length;j++){
                if(adIndexPositions[index] > adIndexPositions[j]){
                    //交换索引
                    position = adIndexPositions[index];
                    adIndexPositions[index] = adIndexPositions[j];
                    adIndexPositions[j] = position;

                    //交换元素
                    if(index >= ads.size() || j >= ads.size()) continue;
                    AdEntity.Ad ad = ads.get(index);
                    ads.set(index,ads.get(j));
                    ads.set(j,ad);
                }
            }
        }
    }
}
