/*
 * Text label that, when tapped, opens either a manga detail screen or a club contents screen,
 * depending on which id was set last. setMangaId and setClubId store the id and switch the mode,
 * with manga as the default. onClick sends the stored id as an intent extra and then calls the
 * optional SourceClickListener.
 */
package com.soltetia.cartoon.common.view.subview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.common.utils.StringUtils;

public class SourceView extends TextView implements View.OnClickListener{
    private static final int TYPE_MANGA=0;
    private static final int TYPE_CLUB=1;
    private int mangaId=-1;
    private String clubId;
    /**
     * The default TYPE_MANGA means that a view whose ids were never set treats a tap as a manga
     * with id -1 and opens nothing.
     */
    private int type=0;
    private SourceClickListener clickListener;
    public SourceView(Context context) {
        super(context);
        this.setOnClickListener(this);
    }

    public SourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }
    public SourceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnClickListener(this);
    }
    private void openManga(){
        if(mangaId==-1) return;
        Intent cartoon=new Intent(getContext(), DetailActivity.class);
        cartoon.putExtra("mangaId",mangaId);
        getContext().startActivity(cartoon);
    }

    private void openClub(){
        if(StringUtils.isBlank(clubId)) return;
        Intent intent=new Intent(getContext(), CircleContentsActivity.class);
        intent.putExtra("clubId",clubId);
        getContext().startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        if(type==TYPE_MANGA){
            openManga();
        }else if(type==TYPE_CLUB){
            openClub();
        }
        // The listener fires on every tap, even when no screen was opened because the id was
        // missing.
        if(clickListener!=null){
            clickListener.onSourceClicked();
        }
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
        type=TYPE_MANGA;
    }

    /**
     * Each setter leaves the other id in place and only changes the mode, so the last setter
     * called decides what a tap opens.
     */
    public void setClubId(String clubId) {
        this.clubId = clubId;
        type=TYPE_CLUB;
    }

    public void setOnClick(SourceClickListener click){
        this.clickListener=click;
    }
    public interface SourceClickListener{
        void onSourceClicked();
    }
}
