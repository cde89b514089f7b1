/*
 * Splits a chapter's text into screen pages and draws them onto a Canvas as a title strip, the
 * body lines and a footer with the page count, battery and clock. Pagination walks the text one
 * newline-terminated paragraph at a time, wraps each paragraph with TextPaint.breakText to the
 * text width, and packs linesPerPage lines into PageInfoBean objects that record begin and end
 * character offsets. The pages list can hold pages from several sections, and curPage and lastPage
 * index into it. Navigation methods move that index and report the chosen page to a
 * ReadViewListener. A font change stores the current page's start offset in pendingPos so
 * restorePosition can find the same text again after repagination.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.bean.PageInfoBean;
import com.soltetia.cartoon.module.txtread.display.ReadSettings;
import com.soltetia.cartoon.module.txtread.display.ThemeUtils;
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.module.txtread.utils.TxtReadSettings;

import convert.text.core.TextConverter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * 分页
 *
 */
public class ReadPageFactory {
    /**
     * Used to decode the progress icons and to inflate the battery layout.
     */
    private Context context;
    /**
     * 画笔
     */
    private TextPaint contentPaint;
    /**
     * Paint for the title strip and footer; drawPageWithTitle and drawTitleOnly change its text
     * size, so it does not stay at titleSize.
     */
    private TextPaint titlePaint;
    /**
     * 画布背景
     */
    private Bitmap pageBackground;
    /**
     * 屏幕宽度
     */
    private int contentWidth;
    /**
     * 屏幕高度
     */
    private int contentHeight;
    /**
     * Initial title text size; it also sets the title baseline.
     */
    private int titleSize;
    /**
     * Holds the font size in pixels, which serves both as the body text size and as the vertical
     * advance per line.
     */
    private int lineHeight;
    /**
     * Extra gap added before each body line, set to two fifths of the font size.
     */
    private int lineSpacing;
    /**
     * 左右与边缘的距离
     */
    private int paddingX;
    /**
     * 上下与边缘的距离
     */
    private int paddingY;
    /**
     * 文字区域高度
     */
    private int textAreaHeight;
    /**
     * 文字区域宽度
     */
    private int textWidth;
    /**
     * 每页可以显示的行数
     */
    private int linesPerPage;
    /**
     * 背景绘制区域
     */
    private Rect drawRect;
    /**
     * 记录是否显示header和footer
     */
    private boolean showInfo;

    /**
     * Lays out for the full screen width at the default font size.
     */
    public ReadPageFactory(Context context, int readScreenHeight) {
        this(context, ScreenUtils.getScreenWidth(), readScreenHeight, ReadSettings.getDefaultFontSize());
    }

    /**
     * Derives every layout metric from the given size and the dimension resources, builds both
     * paints and prepares the scaled loading icon.
     */
    public ReadPageFactory(Context context, int readScreenWidth, int readScreenHeight, int fontSize) {
        this.context = context;
        this.contentWidth = readScreenWidth;
        this.contentHeight = readScreenHeight;
        this.lineHeight = fontSize;
        // Integer division runs first: a font size of 48 gives 48 / 5 = 9, then 9 * 2 = 18.
        lineSpacing = fontSize / 5 * 2;
        this.titleSize = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_15);
        this.paddingX = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15);
        this.paddingY = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15);
        this.showInfo = TxtReadSettings.isBottomInfoShown();
        // Less height is reserved (space_50) when the footer is hidden than when it is shown
        // (space_95), so hiding it fits more lines on a page.
        if (!this.showInfo) {
            textAreaHeight = this.contentHeight - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_50);
        } else {
            textAreaHeight = this.contentHeight - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_95);
        }

        textWidth = this.contentWidth - 2 * this.paddingX;
        // For example, a 1500 px text area with lineHeight 48 and lineSpacing 18 gives 1500 / 66 =
        // 22 lines, since 22 * 66 = 1452 fits and 23 * 66 = 1518 does not.
        linesPerPage = textAreaHeight / (this.lineHeight + lineSpacing);

        drawRect = new Rect(0, 0, this.contentWidth, this.contentHeight);
        contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setTextSize(this.lineHeight);
        contentPaint.setColor(Color.BLACK);
        //headerfooter
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(titleSize);
        //headerfooter颜色
        titlePaint.setColor(ContextCompat.getColor(AppContextUtils.getAppContext(), R.color.color_black));
        // The fields used here are declared further down, but Java runs instance field
        // initializers before the constructor body, so timeFormat is already set. The sample
        // strings reserve a fixed width for the clock and the percentage.
        timeWidth = (int) titlePaint.measureText("00:00 AM");//时间
        percentWidth = (int) titlePaint.measureText("00.00%");
        timeText = timeFormat.format(new Date());

        simpleStyle = ReadSettings.isSimpleStyle();
        progressSize = (int) this.context.getResources().getDimension(R.dimen.space_14);
        // The decoded icon is scaled to a progressSize square, and the full-size source is then
        // recycled.
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_read_progress_black);
        progressBitmap = Bitmap.createScaledBitmap(bitmap, progressSize, progressSize, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * When true, the title strip draws the rotating loading icon, and drawPageWithTitle may show a
     * waiting message in place of the title.
     */
    private boolean showTitleProgress = false;
    private DecimalFormat percentFormat = new DecimalFormat("#0.00");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
    private int timeWidth = 0;
    private int percentWidth = 0;
    private String timeText;
    /**
     * Battery level in percent. It is drawn as the progress bar value and as the "%" text until
     * setBattery supplies a real level.
     */
    private int battery = 40;
    private Bitmap batteryBitmap;
    private int progressSize;
    /**
     * Rotation angle in degrees applied to the loading icon around its own centre.
     */
    private int loadingDegrees;
    private Bitmap progressBitmap;
    /**
     * Section most recently passed to loadBookSection, paginateBean or appendSection. paginate
     * copies its ids and names onto each page.
     */
    private GetTxtReadBean readBean;
    /**
     * 小说内容
     */
    private String content;
    private int contentLength;
    private String charset = "UTF-8";
    /**
     * 记录当前的位置
     */
    private long pendingPos = 0;
    /**
     * 分页数组
     */
    private ArrayList<PageInfoBean> pages = new ArrayList<PageInfoBean>();
    /**
     * 当前显示第几页
     */
    private int curPage = 0;
    /**
     * 上一页
     */
    private int lastPage = 0;
    /**
     * 是否简体显示
     */
    private boolean simpleStyle = true;
    /**
     * 是否绘制电池图标
     */
    private boolean showIcon = false;
    /**
     * Icon drawn at the far right of the footer when showIcon is set. The battery bitmap is placed
     * to its left.
     */
    private Bitmap batteryIcon = null;

    /**
     * Draws a full page: background, title strip, body lines and footer. When the line list is
     * empty, nothing is drawn at all, not even the background.
     */
    public synchronized void drawPageWithTitle(Canvas canvas, Vector<String> page) {
        page = this.convertLines(page);
        int n = page.size();
        if (n > 0) {
            int titleH = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_55);
            if (pageBackground != null) {
                canvas.drawBitmap(pageBackground, null, drawRect, null);
            } else {
                // Without a background bitmap, the canvas is cleared to fully transparent pixels.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
            // Body lines start below the title strip. Each line adds lineSpacing before it is
            // drawn and lineHeight after. With titleH 165, spacing 18 and height 48, the baselines
            // fall at 183, 249, 315 and so on.
            int y = titleH;
            PageInfoBean page1 = getPageAt(curPage);
            if (page1 != null) {
                String title = null;
                title = StringUtils.toNonNullString(page1.getTitle());
                if (!simpleStyle) {
                    title = convertText(title);
                }
                // Centres the icon in the strip, then lifts it by space_4.
                int progTop = (titleH - progressSize) / 2 - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_4);
                int titleX = paddingX;
                if (showTitleProgress) {
                    // Keeps the real title in lastTitle and shows the waiting message while the
                    // title stays the same. On the first frame lastTitle is blank, so the title is
                    // stored and replaced. If the page's title later differs from the stored one,
                    // that new title is drawn as is.
                    if (StringUtils.isBlank(lastTitle) || title.equals(lastTitle)) {
                        lastTitle = title;
                        title = "正在读取内容，请稍等…";
                    }
                    canvas.save();
                    // The canvas is rotated about the icon's centre, and save/restore keeps the
                    // rotation from affecting the text drawn afterwards.
                    canvas.rotate(loadingDegrees, paddingX + progressSize / 2, progressSize / 2 + progTop);
                    canvas.drawBitmap(progressBitmap, paddingX, progTop, titlePaint);
                    canvas.restore();
                    // Moves the title text right past the icon plus one more padding.
                    titleX = paddingX + progressSize + paddingX;
                } else {
                    lastTitle = "";
                }
                float titleWidth = titlePaint.measureText(title);
                //加载进度和文字大小一致
                titlePaint.setTextSize(ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
                canvas.drawText(title, titleX,
                        (titleH - titleSize) / 2 + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_8), titlePaint);
            }
            for (String line : page) {
                y += lineSpacing;
                // Pagination tags the line that ends a paragraph or a page with a trailing "@";
                // the tag is cut off before drawing.
                if (line.endsWith("@")) {
                    String s = line.substring(0, line.length() - 1);
                    canvas.drawText(s, paddingX, y, contentPaint);
                } else {
                    canvas.drawText(line, paddingX, y, contentPaint);
                }
                y += lineHeight;
            }
            // The footer is drawn last so it sits on top of the body.
            drawHeaderFooter(canvas);
        }
    }

    String lastTitle = "";

    /**
     * Draws bare body lines with no title, footer or background, starting the first baseline at
     * lineHeight. Null or empty input leaves the canvas untouched.
     */
    public void drawLines(Canvas canvas, Vector<String> lines) {
        if (lines == null || lines.size() == 0) {
            return;
        }
        lines = convertLines(lines);
        contentPaint.getFontMetrics();
        int y = lineHeight;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (String str : lines) {
            if (str.endsWith("@")) {
                str = str.substring(0, str.length() - 1);
                canvas.drawText(str, paddingX, y, contentPaint);
            } else {
                canvas.drawText(str, paddingX, y, contentPaint);
            }
            y += lineSpacing;
            y += lineHeight;
        }
    }

    /**
     * Clears the canvas and draws only the footer. The footer still shows the current page number
     * when pages is not empty.
     */
    public synchronized void drawEmptyPage(Canvas canvas) {
        if (canvas == null)
            return;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        drawHeaderFooter(canvas);
    }

    /**
     * Draws only the title strip, with the loading icon when showTitleProgress is set. Unlike
     * drawPageWithTitle, it never swaps in the waiting message, and it places the baseline using
     * space_10.
     */
    public synchronized void drawTitleOnly(Canvas canvas, String title) {
        if (canvas == null)
            return;
        if (!simpleStyle) {
            title = convertText(title);
        }
        int titleH = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_55);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int progTop = (titleH - progressSize) / 2 - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_4);
        int titleX = paddingX;
        if (showTitleProgress) {
            canvas.save();
            canvas.rotate(loadingDegrees, paddingX + progressSize / 2, progressSize / 2 + progTop);
            canvas.drawBitmap(progressBitmap, paddingX, progTop, titlePaint);
            canvas.restore();
            titleX = paddingX + progressSize + paddingX;
        }
        //加载进度和文字大小一致
        titlePaint.setTextSize(ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.text_size_14));
        canvas.drawText(title, titleX, (titleH - titleSize) / 2 + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), titlePaint);
    }

    /**
     * Stores lastPage, then keeps position exactly as given. The listener receives
     * getPageAt(position), which is null when position is outside pages.
     */
    public void setCurrentPage(int position) {
        this.lastPage = curPage;
        if (!StringUtils.isListEmpty(pages) && curPage >= pages.size()) {
            curPage = pages.size() - 1;
        }
        if (curPage < 0)
            curPage = 0;

        this.curPage = position;
        if (listener != null) {
            listener.onPageReady(this.getPageAt(position));
        }
        clearPendingPos();
    }

    /**
     * Steps back one page but not below index 0. On the first page, both indexes stay at 0 and the
     * listener is still told about page 0.
     */
    public void prevPage() {
        this.lastPage = curPage;
        curPage--;
        if (curPage < 0)
            curPage = 0;
        if (listener != null) {
            listener.onPageReady(this.getPageAt(curPage));
        }
        clearPendingPos();
    }

    /**
     * Steps forward, clamped to the last index when pages is non-empty. With an empty list,
     * curPage still rises and the listener receives null.
     */
    public void nextPage() {
        this.lastPage = curPage;
        curPage++;
        if (!StringUtils.isListEmpty(pages) && curPage >= pages.size()) {
            curPage = pages.size() - 1;
        }
        if (listener != null) {
            listener.onPageReady(this.getPageAt(curPage));
        }
        clearPendingPos();
    }

    /**
     * 把gsontxtbean转为 PageInfoBean加入到分页结合中
     */
    public int loadBookSection(GetTxtReadBean bookSection) {
        if (bookSection == null)
            return 0;
        this.readBean = bookSection;
        content = bookSection.getBookSectionContent();
        contentLength = content.length();
        if (contentLength > 0) {
            ArrayList<PageInfoBean> pageInfoBeans = bookSection.getPageInfoBeans();
            if (StringUtils.isListEmpty(pageInfoBeans)) {
                return 0;
            }

            pages.clear();
            pages.addAll(pageInfoBeans);
            //查看历史纪录当前那一页
            int curRecord = findHistoryPage(bookSection.getBookId(), bookSection.getBookSectionId(), pageInfoBeans);
            this.lastPage = this.curPage = curRecord;

            // Reports the page total and the 1-based number of the selected page.
            notifyPageCount(pageInfoBeans.size(), pageInfoBeans.get(curPage).getPageNum());
            notifyPageSelected(pageInfoBeans.get(curPage));
            return 1;
        }
        return 0;
    }

    /**
     * 计算当前章节分页,返回分页数组
     */
    public ArrayList<PageInfoBean> paginate() {
        ArrayList<PageInfoBean> pageInfoBeans = new ArrayList<PageInfoBean>();
        Vector<String> curPageLines = new Vector<String>();
        int begin = 0;
        int position = 0;
        while (begin < contentLength) {
            // Recomputed on every page so the current lineHeight and lineSpacing are always
            // applied.
            linesPerPage = textAreaHeight / (lineHeight + lineSpacing);
            PageInfoBean page = new PageInfoBean();
            page.setBeginPos(begin);
            while (curPageLines.size() < linesPerPage && begin < contentLength) {
                // readLine returns the text up to and including the next newline, or up to the end
                // of the content.
                String strParagraph = this.readLine(begin);
                // begin advances by the raw length, newline included, so the offsets always refer
                // to the original text.
                begin += strParagraph.length();
                // "\r\n" becomes two spaces and "\n" becomes one, so the string keeps its length.
                // The rollback further down depends on that to keep the offsets exact.
                strParagraph = strParagraph.replaceAll("\r\n", "  ");
                strParagraph = strParagraph.replaceAll("\n", " ");
                while (strParagraph.length() > 0) {
                    // breakText counts how many leading characters fit within textWidth. If 20
                    // fit, those 20 form one line and the rest is wrapped again.
                    int nSize = this.contentPaint.breakText(strParagraph,
                            true, textWidth, null);
                    curPageLines.add(strParagraph.substring(0, nSize));
                    strParagraph = strParagraph.substring(nSize);
                    // Stops once the page is full. The unplaced remainder is handed back to the
                    // next page through begin.
                    if (curPageLines.size() >= linesPerPage) {
                        break;
                    }
                }
                // Tags whichever line was added last, either the end of a paragraph or the last
                // line of a full page, with "@".
                String end = curPageLines.get(curPageLines.size() - 1);
                end += "@";
                curPageLines.set(curPageLines.size() - 1, end);
                // Example: a 60-character paragraph read at 100 moves begin to 160. If 15
                // characters did not fit, begin returns to 145, which becomes this page's endPos
                // and the next page's beginPos.
                if (strParagraph.length() != 0) {
                    begin -= (strParagraph.length());
                }
            }
            if (readBean != null) {
                page.setBookId(readBean.getBookId());//传递
                page.setBookSectionId(readBean.getBookSectionId());//传递
                page.setBookName(readBean.getBookName());//传递
                page.setBookSectionName(readBean.getBookSectionName());//传递
                page.setBookVolumeName(readBean.getBookVolumeName());//传递
                page.setPreviousId(readBean.getPreviousId());//传递
                page.setNextId(readBean.getNextId());//传递
                // The first page is titled with the book name, and every later page with the
                // section name.
                if (position == 0) {
                    page.setTitle(readBean.getBookName());//传递 标题
                } else {
                    page.setTitle(readBean.getBookSectionName());//传递 标题
                }
            }
            // position is 0-based and pageNum is 1-based, so page 0 shows as 1.
            page.setPosition(position);
            position += 1;
            page.setEndPos(begin);
            page.setLines(curPageLines);
            page.setPageNum(position);
            // For example, 22 lines at 66 px each need 1452 px.
            page.setTxtNeedHeight(curPageLines.size() * (lineHeight + lineSpacing));
            page.setTxtNeedWidth(contentWidth);
            pageInfoBeans.add(page);
            // Each page keeps its own line Vector. A new one is made only while text remains,
            // because otherwise the loop ends.
            if (begin < contentLength) {
                curPageLines = new Vector<String>();
            }
        }//while循环

        // The total is known only after every page exists, so it is filled in with a second pass.
        for (PageInfoBean page : pageInfoBeans) {
            page.setTotalPageNum(pageInfoBeans.size());
        }

        if (this.readBean != null)
            this.readBean.setPageInfoBeans(pageInfoBeans);

        return pageInfoBeans;
    }

    /**
     * Loads the bean's text into the factory and paginates it. Null or blank content leaves all
     * state as it was.
     */
    public void paginateBean(GetTxtReadBean bean) {
        if (bean == null || StringUtils.isBlank(bean.getBookSectionContent())) {
            return;
        }
        this.readBean = bean;
        content = bean.getBookSectionContent();
        contentLength = content.length();
        ArrayList<PageInfoBean> pageInfoBeans = paginate();
        if (!StringUtils.isListEmpty(pageInfoBeans))
            bean.setPageInfoBeans(pageInfoBeans);
    }

    /**
     * On the first page, asks the listener for the previous section by the current page's
     * previousId, or -1 when curPage is out of range. Otherwise it saves lastPage, moves one page
     * back and reports the new page.
     */
    public BookStatus loadPrevPage() {
        if (!hasPrevPage()) {
            notifyPreviousSectionLoad(getPreviousIdAt(curPage));
            return BookStatus.LOADING_PRE_PAGE;
        } else {
            notifyPageSelected(getPageAt(curPage = (lastPage = curPage) - 1));
            clearPendingPos();
            return BookStatus.LOAD_SUCCESS;
        }
    }

    /**
     * Runs the same pagination as paginate, but reads the bean's own text through readLineFrom. It
     * leaves content, contentLength, readBean and pages untouched, and the only shared field it
     * writes is linesPerPage. Returns null for null or blank input.
     */
    public ArrayList<PageInfoBean> buildPages(GetTxtReadBean bean) {
        if (bean == null || StringUtils.isBlank(bean.getBookSectionContent())) {
            return null;
        }
        String bookSectionContent = bean.getBookSectionContent();
        int length = bookSectionContent.length();
        ArrayList<PageInfoBean> pageCacheList = new ArrayList<PageInfoBean>();
        Vector<String> curPageLines = new Vector<String>();
        int begin = 0;
        int position = 0;
        while (begin < length) {
            linesPerPage = textAreaHeight / (lineHeight + lineSpacing);
            PageInfoBean page = new PageInfoBean();
            page.setBeginPos(begin);
            while (curPageLines.size() < linesPerPage && begin < length) {
                String strParagraph = this.readLineFrom(begin, bookSectionContent, length);
                begin += strParagraph.length();
                strParagraph = strParagraph.replaceAll("\r\n", "  ");
                strParagraph = strParagraph.replaceAll("\n", " ");
                while (strParagraph.length() > 0) {
                    int nSize = this.contentPaint.breakText(strParagraph,
                            true, textWidth, null);
                    curPageLines.add(strParagraph.substring(0, nSize));
                    strParagraph = strParagraph.substring(nSize);
                    if (curPageLines.size() >= linesPerPage) {
                        break;
                    }
                }
                String end = curPageLines.get(curPageLines.size() - 1);
                end += "@";
                curPageLines.set(curPageLines.size() - 1, end);
                if (strParagraph.length() != 0) {
                    begin -= (strParagraph.length());
                }
            }
            page.setBookId(bean.getBookId());//传递
            page.setBookSectionId(bean.getBookSectionId());//传递
            page.setBookName(bean.getBookName());//传递
            page.setBookSectionName(bean.getBookSectionName());//传递
            page.setBookVolumeName(bean.getBookVolumeName());//传递
            page.setPreviousId(bean.getPreviousId());//传递
            page.setNextId(bean.getNextId());//传递
            if (position == 0) {
                page.setTitle(bean.getBookName());//传递 标题
            } else {
                page.setTitle(bean.getBookSectionName());//传递 标题
            }
            page.setPosition(position);
            position += 1;
            page.setEndPos(begin);
            page.setLines(curPageLines);
            page.setPageNum(position);
            page.setTxtNeedHeight(curPageLines.size() * (lineHeight + lineSpacing));
            page.setTxtNeedWidth(contentWidth);
            pageCacheList.add(page);
            if (begin < length) {
                curPageLines = new Vector<String>();
            }
        }//while循环
        for (PageInfoBean page : pageCacheList) {
            page.setTotalPageNum(pageCacheList.size());
        }
        bean.setPageInfoBeans(pageCacheList);
        return pageCacheList;
    }

    /**
     * Paginates the bean and keeps the resulting pages on it. Null or blank content is skipped.
     */
    public void buildPagesAndStore(GetTxtReadBean bean) {
        if (bean == null || StringUtils.isBlank(bean.getBookSectionContent())) {
            return;
        }
        ArrayList<PageInfoBean> pageInfoBeans = buildPages(bean);
        if (!StringUtils.isListEmpty(pageInfoBeans)) {
            bean.setPageInfoBeans(pageInfoBeans);
        }
    }

    /**
     * Frees the background, battery bitmap and battery icon, and nulls each one so
     * drawHeaderFooter skips it. Afterwards isBatteryMissing reports true.
     */
    public void recycleBitmaps() {
        if (pageBackground != null && !pageBackground.isRecycled()) {
            pageBackground.recycle();
            pageBackground = null;
            AppLogger.warn("mBookPageBg recycle");
        }
        if (batteryBitmap != null && !batteryBitmap.isRecycled()) {
            batteryBitmap.recycle();
            batteryBitmap = null;
            AppLogger.warn("batteryBitmap recycle");
        }
        if (batteryIcon != null && !batteryIcon.isRecycled()) {
            batteryIcon.recycle();
            batteryIcon = null;
        }
    }

    /**
     * Rebuilds the battery bitmap at once so the next footer shows the new level, using the saved
     * theme.
     */
    public void setBattery(int value) {
        battery = value;
        buildDefaultBattery();
    }

    /**
     * The factory takes this bitmap over: recycleBitmaps recycles it.
     */
    public void setPageBackground(Bitmap pageBackground) {
        this.pageBackground = pageBackground;
    }

    protected void setLoadingDegrees(int loadingDegrees) {
        this.loadingDegrees = loadingDegrees;
    }

    private ReadViewListener listener;

    public void setListener(ReadViewListener listener) {
        this.listener = listener;
    }


    /**
     * This and the other notify helpers do nothing when no listener is set.
     */
    private void notifyPageCount(int count, int pos) {
        if (listener != null) {
            listener.onPageChanged(count, pos);
        }
    }

    private void notifyPageSelected(PageInfoBean page) {
        if (listener != null) {
            listener.onPageReady(page);
        }
    }

    /**
     * A request for the previous section goes to onChapterLoad, while notifyNextSectionLoad goes
     * to onChapterChanged.
     */
    private void notifyPreviousSectionLoad(long sectionId) {
        if (listener != null) {
            listener.onChapterLoad(sectionId);
        }
    }

    private void notifyNextSectionLoad(long sectionId) {
        if (listener != null) {
            listener.onChapterChanged(sectionId);
        }
    }

    private void notifyChapterChanged(int pos) {
        if (listener != null) {
            listener.onSpeedChanged(pos);
        }
    }

    /**
     * Selects the first page whose section id and in-section position both match. If none matches,
     * curPage stays where it was, yet lastPage is still set to it and the listener is still
     * notified.
     */
    public void jumpToPosition(int position, long sectionId) {
        if (StringUtils.isListEmpty(pages)) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            PageInfoBean page = pages.get(i);
            if (sectionId == page.getBookSectionId()) {
                if (position == page.getPosition()) {
                    curPage = i;
                    break;
                }
            }
        }
        this.lastPage = curPage;
        notifyPageSelected(getCurrentPage());
        clearPendingPos();
    }

    /**
     * Lays out the footer. The page counter goes on the left. From the right edge leftward come
     * the optional icon, the battery bitmap, the percentage and the clock, all on one baseline
     * paddingY above the bottom.
     */
    private void drawHeaderFooter(Canvas canvas) {
        //如果不显示底部信息
        if (!showInfo) {
            return;
        }
        if (canvas == null)
            return;
        if (!StringUtils.isListEmpty(pages)) {
            PageInfoBean currentPage = getCurrentPage();
            if (currentPage == null) {
                return;
            }
            // Drawn as, for example, "3/12".
            canvas.drawText(currentPage.getPageNum() + "/" + currentPage.getTotalPageNum(), paddingX, contentHeight - paddingY, titlePaint);
        }

        int baseX = contentWidth - this.paddingX;// 左右边距
        int baseY = contentHeight - this.paddingY;// 上下边距
        int batteryOffset = 0;
        if (showIcon) {
            if (batteryIcon != null) {
                int b_s_l = batteryIcon.getWidth();
                canvas.drawBitmap(batteryIcon, baseX - b_s_l, baseY - ScreenUtils.dpToPxInt(10.0F), titlePaint);//绘制电池模型
                // Pushes the battery bitmap left by the icon width plus a space_3 gap.
                batteryOffset = b_s_l + (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_3);
            }
        }

        if (batteryBitmap != null) {
            int batteryLeft = baseX - batteryBitmap.getWidth() - batteryOffset;
            canvas.drawBitmap(batteryBitmap, batteryLeft, baseY - ScreenUtils.dpToPxInt(10.0F), titlePaint);//绘制电池进度
            // The width of the percentage text, used to place both the percentage and the clock to
            // its left.
            int percentLeft = (int) titlePaint.measureText(battery + "%");//进度百分比
            canvas.drawText(battery + "%", batteryLeft - percentLeft - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_3), baseY, titlePaint);//绘制电池进度百分比
            Calendar cal = Calendar.getInstance();
            int ampm = cal.get(Calendar.AM_PM);
            int h = cal.get(Calendar.HOUR);
            String ampmText = (ampm == 0) ? "AM" : "PM";
            // Rebuilt on every draw from the current time as "hh:mm" followed by AM or PM, for
            // example "09:05PM". The slot is positioned using timeWidth, which was measured from a
            // sample string. The clock is only drawn when a battery bitmap exists.
            String timeText = timeFormat.format(new Date()) + ampmText;
            canvas.drawText(timeText, batteryLeft - timeWidth - percentLeft - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_10), baseY, titlePaint);//绘制时间
        }
    }

    public void setShowIcon(boolean isShow) {
        showIcon = isShow;
    }

    /**
     * Moves back to the page selected before the last navigation and reports it.
     */
    public void refreshCurrentPage() {
        curPage = lastPage;
        notifyPageSelected(getPageAt(curPage));
    }

    public void setShowTitleProgress(boolean showTitleProgress) {
        this.showTitleProgress = showTitleProgress;
    }

    /**
     * Swaps the loading icon to the white variant when the new title colour equals one particular
     * value, and back to black when the old colour had that value. Both paints are then
     * recoloured.
     */
    public void setColors(int contentColor, int titleColor) {
        if (titleColor == -2039584) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_read_progress_white);
            progressBitmap = Bitmap.createScaledBitmap(bitmap, progressSize, progressSize, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } else if (titlePaint.getColor() == -2039584) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_read_progress_black);
            progressBitmap = Bitmap.createScaledBitmap(bitmap, progressSize, progressSize, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        contentPaint.setColor(contentColor);
        titlePaint.setColor(titleColor);
    }

    /**
     * Updates the metrics but does not repaginate. The current page's start offset is saved only
     * when nothing is pending yet, so several size changes before restorePosition keep the first
     * anchor.
     */
    public void setFontSize(int fontSize) {
        this.lineHeight = fontSize;
        this.lineSpacing = fontSize / 5 * 2;
        contentPaint.setTextSize(fontSize);
        linesPerPage = textAreaHeight / (this.lineHeight + lineSpacing);
        PageInfoBean curPage = getPageAt(this.curPage);
        if (pendingPos == 0 && curPage != null) {
            pendingPos = curPage.getBeginPos();
        }
    }

    /**
     * -1 tells buildBatteryIcon and loadIcon to use the saved reading theme.
     */
    public void buildDefaultBattery() {
        buildBatteryIcon(-1);
    }

    public void setSimpleStyle(boolean isSimple) {
        this.simpleStyle = isSimple;
    }

    private ProgressBar batteryProgress;

    /**
     * 构造电池进度图片
     */
    public void buildBatteryIcon(int theme) {
        batteryProgress = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.layout_battery_progress, null);
        if (ReadSettings.isNightMode()) {
            batteryProgress.setBackgroundDrawable(ContextCompat.getDrawable(context, ThemeUtils.getBatteryIconRes(7)));
            batteryProgress.setProgressDrawable(ContextCompat.getDrawable(context, ThemeUtils.getBatteryDrawableRes(7)));
        } else {
            int currentTheme = theme;
            if (currentTheme == -1) {
                currentTheme = ReadSettings.getTheme();
            }
            batteryProgress.setBackgroundDrawable(ContextCompat.getDrawable(context, ThemeUtils.getBatteryIconRes(currentTheme)));
            batteryProgress.setProgressDrawable(ContextCompat.getDrawable(context, ThemeUtils.getBatteryDrawableRes(currentTheme)));
        }
        batteryProgress.setProgress(battery);
        batteryProgress.setDrawingCacheEnabled(true);
        batteryProgress.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(26.0F), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(11.0F), View.MeasureSpec.EXACTLY));

        batteryProgress.layout(0, 0, batteryProgress.getMeasuredWidth(), batteryProgress.getMeasuredHeight());
        batteryProgress.buildDrawingCache();

        // createBitmap copies the cache, so the result outlives destroyDrawingCache below.
        batteryBitmap = Bitmap.createBitmap(batteryProgress.getDrawingCache());
        batteryProgress.setDrawingCacheEnabled(false);
        batteryProgress.destroyDrawingCache();

        // The raw theme argument is passed on, and loadIcon resolves -1 itself.
        this.loadIcon(theme);
    }


    public void setTime(String time) {
        this.timeText = time;
    }

    /**
     * Decodes the footer icon for the current theme, using 7 in night mode and the saved theme
     * when -1 is passed.
     */
    public void loadIcon(int theme) {
        if (ReadSettings.isNightMode()) {
            batteryIcon = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(), ThemeUtils.getLightingIconRes(7));
        } else {
            if (theme == -1) {
                theme = ReadSettings.getTheme();
            }
            batteryIcon = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(), ThemeUtils.getLightingIconRes(theme));
        }
    }

    /**
     * 根据gsontxtbean转为 PageInfoBean加入到分页结合中
     */
    public int appendSection(GetTxtReadBean bean, int loadState) {
        if (bean == null)
            return 0;
        this.readBean = bean;
        content = bean.getBookSectionContent();
        contentLength = content.length();
        if (contentLength > 0) {
            ArrayList<PageInfoBean> pageInfoBeans = bean.getPageInfoBeans();
            if (StringUtils.isListEmpty(pageInfoBeans)) {
                return 0;
            }
            //如果是上一章
            if (loadState == HttpReadStatus.PRE_SECTION_LOADING.ordinal()) {
                pages.addAll(0, pageInfoBeans);
                this.lastPage = this.curPage;

                curPage = pageInfoBeans.size();
                // Reports the prepended section's page count and the number of its last page.
                notifyPageCount(pageInfoBeans.size(), pageInfoBeans.get(pageInfoBeans.size() - 1).getPageNum());
            } else if (loadState == HttpReadStatus.NEXT_SECTION_LOADING.ordinal()
                    || loadState == HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal()) {
                //下一章
                pages.addAll(pageInfoBeans);
            }
            return 1;
        }
        return 0;
    }

    /**
     * 根据gsontxtbean转为 PageInfoBean加入到分页结合中
     */
    public int appendSectionCopy(GetTxtReadBean bean, int loadState) {
        if (bean == null)
            return 0;
        this.readBean = bean;
        content = bean.getBookSectionContent();
        contentLength = content.length();
        if (contentLength > 0) {
            ArrayList<PageInfoBean> pageInfoBeans = bean.getPageInfoBeans();
            if (StringUtils.isListEmpty(pageInfoBeans)) {
                return 0;
            }
            //如果是上一章
            if (loadState == HttpReadStatus.PRE_SECTION_LOADING.ordinal()) {
                pages.addAll(0, pageInfoBeans);
                this.lastPage = this.curPage;
                curPage = pageInfoBeans.size();
                notifyPageCount(pageInfoBeans.size(), pageInfoBeans.get(pageInfoBeans.size() - 1).getPageNum());

            } else if (loadState == HttpReadStatus.NEXT_SECTION_LOADING.ordinal()
                    || loadState == HttpReadStatus.PRE_NEXT_SECTION_LOADING.ordinal()) {
                //下一章
                pages.addAll(pageInfoBeans);
            }
            return 1;
        }
        return 0;
    }

    /**
     * Asks the listener for the section after the current page, by its nextId, or -2 when curPage
     * is out of range.
     */
    public void loadNextSection() {
        notifyNextSectionLoad(getNextIdAt(curPage));
    }

    /**
     * On the last page, returns LOADING_NEXT_PAGE without notifying anyone, which leaves loading
     * the next section to the caller. Otherwise it moves forward and reports the new page.
     */
    public BookStatus loadNextPage() {
        if (!hasNextPage()) {
            return BookStatus.LOADING_NEXT_PAGE;
        } else {
            notifyPageSelected(getPageAt(curPage = (lastPage = curPage) + 1));
            clearPendingPos();
            return BookStatus.LOAD_SUCCESS;
        }
    }

    /**
     * Draws nothing when curPage does not point at a page.
     */
    public synchronized void drawCurrentPage(Canvas canvas) {
        PageInfoBean page = getPageAt(curPage);
        if (page == null) {
            return;
        }
        drawPageWithTitle(canvas, page.getLines());
    }

    /**
     * Returns null for an empty list or an out-of-range index, so callers must handle null.
     */
    private PageInfoBean getPageAt(int position) {
        if (!StringUtils.isListEmpty(pages) && position >= 0 && position < pages.size()) {
            return pages.get(position);
        }
        return null;
    }

    private long getSectionIdAt(int position) {
        if (!StringUtils.isListEmpty(pages) && position >= 0 && position < pages.size()) {
            return pages.get(position).getBookSectionId();
        }
        return 0;
    }

    /**
     * Returns -1 when the index is out of range.
     */
    private long getPreviousIdAt(int position) {
        if (!StringUtils.isListEmpty(pages) && position >= 0 && position < pages.size()) {
            return pages.get(position).getPreviousId();
        }
        return -1;
    }

    /**
     * Returns -2 when the index is out of range.
     */
    private long getNextIdAt(int position) {
        if (!StringUtils.isListEmpty(pages) && position >= 0 && position < pages.size()) {
            return pages.get(position).getNextId();
        }
        return -2;
    }

    private int getPageNumAt(int position) {
        if (!StringUtils.isListEmpty(pages) && position >= 0 && position < pages.size()) {
            return pages.get(position).getPageNum();
        }
        return 0;
    }

    /**
     * 读取一行，包含结尾的换行符
     */
    private String readLine(int pos) {
        int rePos = pos;
        int i = pos;
        while (i < contentLength) {
            if (String.valueOf(this.content.charAt(i++)).equals("\n")) {
                break;
            }
        }
        char[] lineChars = new char[i - rePos];
        for (int j = 0; j < i - rePos; j++) {
            lineChars[j] = this.content.charAt(rePos + j);
        }
        return String.valueOf(lineChars);
    }

    /**
     * 读取一行，包含结尾的换行符
     */
    private String readLineFrom(int startPos, String bookText, int totalLength) {
        int rePos = startPos;
        int i = startPos;
        while (i < totalLength) {
            if (String.valueOf(bookText.charAt(i++)).equals("\n")) {
                break;
            }
        }
        char[] lineChars = new char[i - rePos];
        for (int j = 0; j < i - rePos; j++) {
            lineChars[j] = bookText.charAt(rePos + j);
        }
        return String.valueOf(lineChars);
    }

    /**
     * Falls back to the unconverted text when the converter throws IOException.
     */
    private String convertText(String str) {
        String convertedStr = null;
        try {
            convertedStr = TextConverter.getInstance().convert(str);
        } catch (IOException e) {
            return str;
        }
        return convertedStr;
    }

    /**
     * When simpleStyle is set or the list is empty, the same list is returned. Otherwise a new
     * Vector of converted lines is built, and the whole list falls back to the input on
     * IOException.
     */
    private Vector<String> convertLines(Vector<String> lines) {
        if ((lines == null) || (lines.size() <= 0) || (this.simpleStyle))
            return lines;
        try {
            Vector<String> convertedLines = new Vector<>();
            TextConverter converter = TextConverter.getInstance();
            for (String line : lines) {
                String convertedLine = converter.convert(line);
                convertedLines.add(convertedLine);
            }
            return convertedLines;
        } catch (IOException e) {
            return lines;
        }
    }

    /**
     * Cuts the title to the characters that fit within maxTitleWidth, adding no ellipsis. Blank
     * titles are returned as they are.
     */
    private String ellipsizeTitle(String title, int maxTitleWidth) {
        if ((this.titlePaint == null) || (StringUtils.isBlank(title))) {
            return title;
        }
        int numChars = this.titlePaint.breakText(title, true, maxTitleWidth, null);
        if (numChars < title.length()) {
            return title.substring(0, numChars);
        }

        return title;
    }

    public PageInfoBean getCurrentPage() {
        return getPageAt(this.curPage);
    }

    /**
     * Replaces pages with beans and selects the page whose [beginPos, endPos) range contains
     * pendingPos. It returns that page's position, or -1 with pages still replaced. pendingPos is
     * not cleared here.
     */
    public int restorePosition(ArrayList<PageInfoBean> beans) {
        if (!StringUtils.isListEmpty(beans)) {
            getPages().clear();
            getPages().addAll(beans);
            for (int i = 0; i < beans.size(); i++) {
                PageInfoBean page = beans.get(i);
                long beginPos = page.getBeginPos();
                long endPos = page.getEndPos();
                if (pendingPos >= beginPos && pendingPos < endPos) {
                    int total = beans.size();
                    int position = page.getPosition();
                    this.lastPage = curPage;
                    curPage = page.getPosition();
                    notifyPageCount(total, page.getPageNum());
                    notifyPageSelected(page);
                    return position;
                }
            }
        }
        return -1;
    }

    public int getCurrentIndex() {
        return curPage;
    }

    /**
     * Removes the given pages, matched with equals, and selects the last remaining page, or index
     * 0 when none remain.
     */
    public void removePages(ArrayList<PageInfoBean> removeArr) {
        if (removeArr == null) {
            return;
        }
        if (!StringUtils.isListEmpty(pages)) {
            pages.removeAll(removeArr);
            curPage = pages.size() - 1;
            if (curPage < 0) {
                curPage = 0;
            }
            this.lastPage = this.curPage;
            AppLogger.warn("pageFactory===curposition==" + curPage);
        }
    }

    /**
     * Looks up the saved reading history for the session user and book. The saved offset counts
     * only when it belongs to this section. An offset of 0, a missing record or an offset outside
     * every page range all give page 0.
     */
    public int findHistoryPage(int bookId, long sectionId, ArrayList<PageInfoBean> beans) {
        if (StringUtils.isListEmpty(beans)) {
            return 0;
        }

        TxtReadhistoryInfoEntity localHis = ReadhistoryFacade.getTxtReadhistoryInfo(UserSession.getUserIdFromSession(), bookId);
        long lastLocation = (localHis != null && localHis.getSectionId() == sectionId) ? localHis.getSectionLocation() : 0;
        if (lastLocation == 0) {
            return 0;
        }

        for (int i = 0; i < beans.size(); i++) {
            PageInfoBean page = beans.get(i);
            long beginPos = page.getBeginPos();
            long endPos = page.getEndPos();
            if (lastLocation >= beginPos && lastLocation < endPos) {
                return page.getPosition();
            }
        }
        return 0;
    }

    public ArrayList getPages() {
        if (this.pages == null)
            pages = new ArrayList<>();
        return pages;
    }

    /**
     * The page that was selected before the most recent navigation, or null when that index is out
     * of range.
     */
    public PageInfoBean getLastPage() {
        return this.getPageAt(lastPage);
    }

    public int getFontSize() {
        return lineHeight;
    }

    private void clearPendingPos() {
        this.pendingPos = 0;
    }

    /**
     * False on the last page, and also when the list is empty.
     */
    public boolean hasNextPage() {
        return curPage < (pages.size() - 1);
    }

    public boolean hasPrevPage() {
        return curPage > 0;
    }

    /**
     * True before buildBatteryIcon first runs and after recycleBitmaps, signalling that the
     * battery bitmap must be rebuilt.
     */
    public boolean isBatteryMissing() {
        return batteryBitmap == null;
    }
}
