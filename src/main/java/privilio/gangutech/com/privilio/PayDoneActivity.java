/*
 * Shows the outcome of a non-card payment, all read from the static PaymentConfig.result and
 * PaymentConfig.request. onCreate builds a PaymentManager and then binds views, filling in state,
 * id, name, total and pay type. result.type then selects bank-transfer details, account only,
 * convenience-store codes, or three CODE_39 barcodes drawn with ZXing. The Save button snapshots
 * the info layout into the device image gallery, and Next and Back close the screen.
 */
package privilio.gangutech.com.privilio;

import model.ApiResult;
import model.InstallmentResult;
import model.PaymentConfig;
import model.PaymentMethodList;
import model.PaymentResult;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * Implements PaymentManager.PaymentListener, but each callback has an empty body, so replies from
 * payHelper leave this screen as it is.
 */
public class PayDoneActivity extends Activity implements PaymentManager.PaymentListener
{
    @Override
    public void onCanUsePaymentResult(PaymentMethodList result)
    {

    }

    @Override
    public void onConfirmResult(ApiResult result)
    {

    }

    TextView stateText;
    TextView idText;
    TextView nameText;
    TextView totalText;
    TextView payTypeText;
    /**
     * Layouts whose visibility bindViews switches depending on PaymentConfig.result.type.
     */
    LinearLayout barTitleLayout;
    LinearLayout barImageLayout;
    LinearLayout bankCodeLayout;
    LinearLayout bankAccountLayout;
    LinearLayout deadlineLayout;
    LinearLayout saveLayout;
    TextView bankCodeLabel;
    TextView bankCodeText;
    TextView bankAccountLabel;
    TextView bankAccountText;
    TextView deadlineText;
    TextView hint1Text;
    TextView hint2Text;

    /**
     * Used only when the result type is 3, where each image shows one of the three barcode
     * strings.
     */
    ImageView barImage1;
    ImageView barImage2;
    ImageView barImage3;

    TextView bar1Text;
    TextView bar2Text;
    TextView bar3Text;

    Button nextButton;

    Button saveButton;

    PaymentManager payHelper;

    /**
     * A fresh empty PaymentResult from initHelpers; the values on screen come from
     * PaymentConfig.result instead.
     */
    PaymentResult result;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_done);
        initHelpers();
        bindViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pay_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opaque ARGB colours that encodeBarcode writes for set and unset modules.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    /**
     * 旋转图像
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    private Bitmap rotateBitmap(int angle , Bitmap bitmap){
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // createBitmap applies the matrix with filtering. The only caller passes angle 0, which
        // keeps the size unchanged. If createBitmap throws, the trace is printed and null is
        // returned.
        matrix.postRotate(angle);
        Bitmap resizedBitmap = null;
        try
        {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return resizedBitmap;
    }

    /**
     * Returns "UTF-8" at the first character above 0xFF, outside the Latin-1 range; otherwise
     * returns null, meaning no charset hint. "AB12" gives null, while any string containing a
     * character such as 0x4E00 gives "UTF-8".
     */
    private static String encodingFor(CharSequence contents)
    {
        for (int x = 0; x < contents.length(); x++)
        {
            if (contents.charAt(x) > 0xFF)
            {
                return "UTF-8";
            }
        }
        return null;
    }

    /**
     * Starts from a placeholder drawable, which is returned when encoding throws. The barcode is
     * as wide as the screen in pixels and 200 pixels high, and rotating by 0 keeps that
     * orientation.
     */
    Bitmap createBarcode(String value)
    {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.store_pro_img_nophoto_l);
        try
        {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics); //得到屏幕的宽

            String content = value;
            BarcodeFormat abc = BarcodeFormat.CODE_39;
            bitmap = rotateBitmap(0, encodeBarcode(content, abc, metrics.widthPixels, 200));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Builds the manager from PaymentConfig's merchant id, security code and mode, and registers
     * this activity as its listener.
     */
    void initHelpers()
    {
        payHelper = new PaymentManager(PayDoneActivity.this, PaymentConfig.merchantId, PaymentConfig.securityCode, PaymentConfig.productionMode);
        payHelper.listener = this;
        result = new PaymentResult();
    }

    /**
     * Returns null for null content, or when the writer rejects the format with
     * IllegalArgumentException; a WriterException goes to the caller.
     */
    Bitmap encodeBarcode(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight)throws WriterException
    {
        if (null == contents)
        {
            return null;
        }

        // A hint map is passed only when encodingFor asks for UTF-8; otherwise hints stays null
        // and the writer uses its default charset.
        Map<EncodeHintType,Object> hints = null;
        String encoding = encodingFor(contents);
        if (null != encoding)
        {
            hints = new EnumMap<EncodeHintType,Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try
        {
            result = writer.encode(contents, format, desiredWidth,
                    desiredHeight, hints);

        }
        catch (IllegalArgumentException iae)
        { // Unsupported format
            return null;
        }

        // The bitmap takes the size of the returned matrix, not the requested size.
        int width = result.getWidth();

        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            // Pixels are stored row by row: with width 300, module (5, 2) lands at index 2*300+5 =
            // 605.
            int offset = y * width;
            for (int x = 0; x < width; x++)
            {

                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Draws the view at its current laid-out size, so it must already have non-zero width and
     * height when called.
     */
    public Bitmap captureView(View view)
    {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        view.draw(c);
        return screenshot;
    }

    /**
     * Saves a snapshot of the payment info layout to the media store.
     */
    void saveBarcodeImage()
    {
        try
        {
            File externDir = new File(Environment.getExternalStorageDirectory() + File.separator + "OnePaid");
            externDir.mkdirs();
            File file = new File(externDir, PaymentConfig.result.name);

            // The saved image is the whole saveLayout area as drawn, not only the barcodes, and it
            // is titled with the result name.
            Bitmap qrbmp = captureView(saveLayout);
            Log.i("Bar", "H:"+barImageLayout.getHeight()+",W:"+barImageLayout.getWidth());
            // insertImage returns a content URI string, or null when the insert fails; that null
            // picks the failure message below.
            String result = MediaStore.Images.Media.insertImage(getContentResolver(), qrbmp, PaymentConfig.result.name, "");

            // Closes any progress dialog first, so the result dialog is not hidden behind it.
            DialogHelper.dismissProgress();
            AlertDialog.Builder dlg = new AlertDialog.Builder(PayDoneActivity.this);
            if (result != null)
            {
                dlg.setMessage(getResources().getString(R.string.dlg_msg_save_success));
            }
            else
            {
                dlg.setMessage(getResources().getString(R.string.dlg_msg_save_fail));
            }

            dlg.setPositiveButton(getResources().getString(R.string.dlg_btn_ok),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface,
                                            int i)
                        {
                            dialogInterface.dismiss();
                        }
                    });
            dlg.setCancelable(false);
            dlg.show();


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    void reset()
    {

    }

    /**
     * Requires PaymentConfig.result to be filled before this screen opens; every text field below
     * dereferences it.
     */
    void bindViews()
    {

        barTitleLayout = (LinearLayout) findViewById(R.id.llBarTitle);
        barImageLayout = (LinearLayout) findViewById(R.id.llBarImage);
        saveLayout = (LinearLayout) findViewById(R.id.llPaySave);

        barImage1 = (ImageView) findViewById(R.id.ivBar1);
        barImage2 = (ImageView) findViewById(R.id.ivBar2);
        barImage3 = (ImageView) findViewById(R.id.ivBar3);
        bar1Text = (TextView) findViewById(R.id.tvBar1);
        bar2Text = (TextView) findViewById(R.id.tvBar2);
        bar3Text = (TextView) findViewById(R.id.tvBar3);
        stateText = (TextView) findViewById(R.id.tvStateValue);
        idText = (TextView) findViewById(R.id.tvIDValue);
        nameText = (TextView) findViewById(R.id.tvNameValue);
        totalText = (TextView) findViewById(R.id.tvTotalValue);
        payTypeText = (TextView) findViewById(R.id.tvPayTypeValue);

        bankCodeLayout = (LinearLayout) findViewById(R.id.llBankCode);
        bankCodeLabel = (TextView) findViewById(R.id.tvBankCode);
        bankCodeText = (TextView) findViewById(R.id.tvBankCodeValue);
        bankAccountLayout = (LinearLayout) findViewById(R.id.llBankAccount);
        bankAccountLabel = (TextView) findViewById(R.id.tvBankAccount);
        bankAccountText = (TextView) findViewById(R.id.tvBankAccountValue);
        deadlineLayout = (LinearLayout) findViewById(R.id.llBankDeadline);
        deadlineText = (TextView) findViewById(R.id.tvDeadlineValue);

        hint1Text = (TextView) findViewById(R.id.tvHint1);
        hint2Text = (TextView) findViewById(R.id.tvHint2);

        nextButton = (Button)findViewById(R.id.btnNext);

        saveButton = (Button)findViewById(R.id.btnSave);

        stateText.setText(PaymentConfig.result.state);
        idText.setText(PaymentConfig.result.id);
        nameText.setText(PaymentConfig.result.name);

        // The total is shown as stored, with a "$" prefix and a unit suffix and no splitting on
        // the decimal point.
        totalText.setText("$" + PaymentConfig.result.total
                + getResources().getString(R.string.ui_pay_result_lb_unit));
        payTypeText.setText(PaymentConfig.result.payType);
        // Type 0 fills bank code and account, and its hint depends on whether request.payType is
        // 33. Type 1 hides the bank code and deadline rows. Type 2 reuses the bank rows for store
        // name and code. Type 3 shows the barcodes and hides the bank code row. Any other type
        // keeps the layout defaults.
        if (PaymentConfig.result.type == 0)
        {
            bankCodeLabel.setText(getResources().getString(R.string.ui_pay_result_lb_bank_code));
            bankCodeText.setText(PaymentConfig.result.bankCode);
            bankAccountLayout.setVisibility(View.VISIBLE);
            bankAccountLabel.setText(getResources().getString(R.string.ui_pay_result_lb_bank_account));
            bankAccountText.setText(PaymentConfig.result.bankAccount);
            if (PaymentConfig.request.payType == 33)
            {
                hint2Text.setText(getResources().getString(R.string.ui_pay_result_lb_atm_hint)
                        + "\n" + getResources().getString(R.string.ui_pay_result_lb_atm_hint2)
                + "\n" + getResources().getString(R.string.ui_pay_result_lb_atm_hint_chunhua));
            }
            else
            {
                hint2Text.setText(getResources().getString(R.string.ui_pay_result_lb_atm_hint)
                        +  "\n" + getResources().getString(R.string.ui_pay_result_lb_atm_hint3));
            }

        }
        else if (PaymentConfig.result.type == 1)
        {
            bankCodeLayout.setVisibility(View.GONE);
            deadlineLayout.setVisibility(View.GONE);
            hint2Text.setText(getResources().getString(R.string.ui_pay_result_lb_atm_hint));
        }
        else if (PaymentConfig.result.type == 2)
        {
            bankCodeLabel.setText(getResources().getString(R.string.ui_pay_result_lb_cvsname));
            bankCodeText.setText(PaymentConfig.result.bankCode);
            bankAccountLayout.setVisibility(View.VISIBLE);
            bankAccountLabel.setText(getResources().getString(R.string.ui_pay_result_lb_cvscode));
            bankAccountText.setText(PaymentConfig.result.cvsCode);
            hint2Text.setText(getResources().getString(R.string.ui_pay_result_lb_atm_hint)
                    + "\n" + getResources().getString(R.string.ui_pay_result_lb_cvs_hint2));
        }
        else if (PaymentConfig.result.type == 3)
        {
            barImageLayout.setVisibility(View.VISIBLE);
            bar1Text.setText(PaymentConfig.result.barCode1);
            bar2Text.setText(PaymentConfig.result.barCode2);
            bar3Text.setText(PaymentConfig.result.barCode3);

            barImage1.setImageBitmap(createBarcode(PaymentConfig.result.barCode1));
            barImage2.setImageBitmap(createBarcode(PaymentConfig.result.barCode2));
            barImage3.setImageBitmap(createBarcode(PaymentConfig.result.barCode3));
            barTitleLayout.setVisibility(View.VISIBLE);

            bankCodeLayout.setVisibility(View.GONE);
            hint2Text.setText(getResources().getString(R.string.ui_pay_result_lb_atm_hint)
                    + "\n" + getResources().getString(R.string.ui_pay_result_lb_bar_hint2));
        }


        // Runs after the type branch, so type 1, which hid the deadline row, skips it.
        if (deadlineLayout.getVisibility() == View.VISIBLE)
        {
            Spannable span = new SpannableString(
                    getResources().getString(R.string.ui_pay_result_lb_deadline_start)
                    + PaymentConfig.result.deadline
                    + getResources().getString(R.string.ui_pay_result_lb_deadline_end));
            // The red span starts at index 2 and covers the deadline's length, so it lines up with
            // the deadline when the start label is two characters long; a deadline of 10
            // characters colours indices 2 to 12.
            span.setSpan(new ForegroundColorSpan(Color.RED), 2,
                    2 + PaymentConfig.result.deadline.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            deadlineText.setText(span);
        }

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PayDoneActivity.this.finish();
            }
        });

        // Saving runs directly in the click handler, including the snapshot and the gallery
        // insert.
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                saveBarcodeImage();
            }
        });

    }

    @Override
    public void onInstallments(InstallmentResult installmentInfo)
    {

    }

    @Override
    public void onResult(PaymentResult result)
    {

    }

    @Override
    public void onPaymentCompleted(PaymentResult result)
    {

    }

    @Override
    public void onPaymentResult(PaymentResult result)
    {

    }

    /**
     * Finishes the screen; no result is passed back from here.
     */
    @Override
    public void onBackPressed()
    {
        PayDoneActivity.this.finish();
        super.onBackPressed();
    }
}
