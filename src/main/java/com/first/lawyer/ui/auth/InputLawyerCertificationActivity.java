/*
 * Collects a lawyer's certification form (name, ID number, law firm, work region, certificate
 * year-month, specialties from a server list) and four photos: formal photo, ID card front, ID
 * card back and practising licence. Each photo is picked from the gallery or taken with the
 * camera; the result returns through onActivityResult under a request code that names both the
 * slot and the source. It is stored in picPath1–picPath4 and shown by toggling that slot's views.
 * On submit, checkSaveAuths validates, upLoadImage uploads the four local files, and saveAuths
 * posts the resulting URLs with the form fields. On success the `from` extra decides whether login
 * data is stored and MainActivity opened, or the screen simply returns RESULT_OK.
 */
package com.first.lawyer.ui.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.GoodAtDto;
import com.first.lawyer.dto.LoginDto;
import com.first.lawyer.jgreceiver.JPushUtil;
import com.first.lawyer.ui.MainActivity;
import com.first.lawyer.ui.auth.adapter.GoodAtAdapter;
import com.first.lawyer.util.QiniuUtils;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.ChooseAllAddrDialog;
import com.library.widget.SelectableRoundedImageView;
import com.library.widget.alertview.AlertView;
import com.library.widget.alertview.OnItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.yuyh.library.imgsel.ISCameraConfig;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.widget.ISNav;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 律师认证
 */

public class InputLawyerCertificationActivity extends BaseActivity {

    /**
     * Re-applied on every resume, so a change to the keep-screen-on setting made on another screen
     * takes effect when the user comes back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A missing Hawk entry defaults to true, so the screen stays on unless the setting was
        // explicitly stored as false.
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Gallery and camera codes come in pairs, one pair per photo slot; onActivityResult switches
     * on them, so each value must stay distinct.
     */
    private static final int REQUEST_CODE_PHOTO_IMAGE = 2001;
    private static final int REQUEST_CODE_TAKEPHOTO_IMAGE = 2002;
    private static final int REQUEST_CODE_PHOTO_FRONT_CARD_IMG = 2003;
    private static final int REQUEST_CODE_TAKEPHOTO_FRONT_CARD_IMG = 2004;
    private static final int REQUEST_CODE_PHOTO_BACK_CARD_IMG = 2005;
    private static final int REQUEST_CODE_TAKEPHOTO_BACK_CARD_IMG = 2006;
    private static final int REQUEST_CODE_PHOTO_LICENSE_IMG = 2007;
    private static final int REQUEST_CODE_TAKEPHOTO_LICENSE_IMG = 2008;

    /**
     * Each photo slot uses three views: the iv preview, the ll placeholder and a delete button;
     * the matching set*Visible method keeps them consistent.
     */
    @BindView(R.id.iv_image_positive_photo)//正装照
    SelectableRoundedImageView ivImagePositivePhoto;
    @BindView(R.id.ll_image_positive_photo)//正装照
    ImageView llImagePositivePhoto;
    @BindView(R.id.iv_delete_positive_photo)
    ImageView ivDeletePositivePhoto;
    @BindView(R.id.iv_image_license)//执业证
    ImageView ivImageLicense;
    @BindView(R.id.ll_image_license)//执业证
    ImageView llImageLicense;
    @BindView(R.id.iv_delete_image_license)
    ImageView ivDeleteImageLicense;
    @BindView(R.id.iv_front_idcardimg)//身份证正面
            ImageView ivFrontIdCardImg;
    @BindView(R.id.ll_front_idcardimg)//身份证正面
            ImageView llImageFrontIdCard;
    @BindView(R.id.iv_delete_front_idcard)
            ImageView ivDeleteFrontIdCard;
    @BindView(R.id.iv_back_idcardimg)//身份证反面
            ImageView ivBackIdCardImg;
    @BindView(R.id.ll_back_idcardimg)//身份证反面
            ImageView llImageBackIdCard;
    @BindView(R.id.iv_delete_back_idcard)
            ImageView ivDeleteBackIdCard;
    /**
     * Shows province, city and district joined together, with no separator, as chosen in the
     * region dialog.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_getCertificate_date)
    TextView tvGetCertificateDate;
    /**
     * Two-column grid of specialties backed by mData; the user's selections are read back from the
     * items' isSelect flags when submitting.
     */
    @BindView(R.id.list_goot_at)
    RecyclerView mListView;
    @BindView(R.id.et_lastname)
    EditText etLastName;
    @BindView(R.id.et_firstname)
    EditText etFirstName;
    @BindView(R.id.et_idcardnum)
    EditText etIdCardNum;
    @BindView(R.id.et_lawfirm)
    EditText etLawFirm;

    /**
     * Filled only by the region dialog callback; validation checks province alone, so an empty
     * province blocks submission.
     */
    private String mprovince = "";
    private String mcity = "";
    private String mDistrict = "";
    /**
     * Reused upload list, rebuilt on each submit so that index 0 to 3 always match picPath1 to
     * picPath4.
     */
    private List<String> images = new ArrayList<>();
    /**
     * The origin screen decides what happens after a successful submit; phone, pawd and loginDto
     * are only filled when it is LoginActivity or RegisterActivity.
     */
    private String from = "";
    private String phone = "";
    private String pawd = "";
    private GoodAtAdapter mAdapter;
    private LoginDto loginDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing extra yields "", so the equals checks below and in saveAuths never see null.
        from = bundle.getString("from", "");
        if (from.equals("LoginActivity") || from.equals("RegisterActivity")) {
            phone = bundle.getString("phone", "");
            pawd = bundle.getString("pawd", "");
            // For any other origin loginDto stays null; the success path only dereferences it for
            // these same two origins.
            loginDto = (LoginDto) bundle.getSerializable("LoginDto");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // initListView runs before getField so the adapter exists when the field request's success
        // callback calls notifyDataSetChanged.
        setTitle("律师认证");
        initListView();
        setBackVisible();
        getField();
    }

    private void initListView() {
        // The adapter is given the mData list itself, so getField fills that list in place instead
        // of replacing it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setHasFixedSize(true);
        mAdapter = new GoodAtAdapter(mData);
        mListView.setAdapter(mAdapter);
    }

    private void getField() {
        // The loading indicator is dismissed in both callbacks; on failure the grid stays empty
        // and the server message is toasted.
        showLoading();
        Api.AUTH_API.getField().enqueue(new CallBack<List<GoodAtDto>>() {
            @Override
            public void success(List<GoodAtDto> data) {
                dismissLoading();

                // Clearing first keeps a repeated request from duplicating the specialties.
                mData.clear();
                mData.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_input_lawyer_certification;
    }

    @OnClick({R.id.iv_delete_front_idcard, R.id.ll_work_year, R.id.iv_delete_back_idcard, R.id.ll_work_city,

            R.id.rl_front_idcardimg, R.id.rl_back_idcardimg, R.id.iv_delete_positive_photo, R.id
            .iv_delete_image_license, R.id.rl_image_positive_photo, R.id.rl_image_license, R.id.tv_submit})
    public void onClick(View view) {
        // Delete buttons reset their slot's path to "" and restore the default image; slot areas
        // open the chooser with a type of 1 to 4, which showPicChoose turns into a request code.
        switch (view.getId()) {
            case R.id.iv_delete_front_idcard:
                // An empty path makes checkSaveAuths ask for this photo again.
                picPath2 = "";
                ivFrontIdCardImg.setImageResource(R.drawable.default_image);
                setFrontIdImgVisible(false);
                break;
            case R.id.iv_delete_back_idcard:
                picPath3 = "";
                ivBackIdCardImg.setImageResource(R.drawable.default_image);
                setBackIdImgVisible(false);
                break;
            case R.id.iv_delete_positive_photo:
                picPath1 = "";
                ivImagePositivePhoto.setImageResource(R.drawable.default_image);
                setPositivePhotoVisible(false);
                break;
            case R.id.iv_delete_image_license:
                picPath4 = "";
                ivImageLicense.setImageResource(R.drawable.default_image);
                setLicenseImgVisible(false);
                break;

            // Type numbers: 1 formal photo, 2 ID front, 3 ID back, 4 licence, matching picPath1 to
            // picPath4.
            case R.id.rl_image_positive_photo:
                showPicChoose(1);
                break;
            case R.id.rl_front_idcardimg:
                showPicChoose(2);
                break;
            case R.id.rl_back_idcardimg:
                showPicChoose(3);
                break;
            case R.id.rl_image_license:
                showPicChoose(4);
                break;
            case R.id.ll_work_city:
                showChooseCity();
                break;
            case R.id.ll_work_year:
                timeDialog();
                break;

            case R.id.tv_submit:
                // Raw field text is passed through; deciding what counts as empty is left to
                // CheckUtil.isNull.
                checkSaveAuths(etLastName.getText().toString(), etFirstName.getText().toString(), etIdCardNum
                        .getText().toString(), etLawFirm.getText().toString());
                break;
        }
    }

    public void checkSaveAuths(String lastName, String firstName, String idCardNum, String lawFirm) {

        // Checks run in a fixed order and stop at the first failure with a single prompt; nothing
        // is uploaded until every check passes. For example, with everything filled except the
        // first name, only "请输入名" is shown.
        if (CheckUtil.isNull(lastName)) {
            showToast("请输入姓");
            return;
        }
        if (CheckUtil.isNull(firstName)) {
            showToast("请输入名");
            return;
        }
        if (CheckUtil.isNull(idCardNum)) {
            showToast("请输入身份证号码");
            return;
        }
        if (CheckUtil.isNull(lawFirm)) {
            showToast("请输入律师事务所");
            return;
        }
        if (CheckUtil.isNull(mprovince)) {
            showToast("请选择工作城市");
            return;
        }
        if(CheckUtil.isNull(mGetCertificateDate)){
            showToast("请选择执业证领取年份");
            return;
        }
        // The adapter's selectNum counter stands for the number of selected specialties; zero
        // blocks submission.
        if(mAdapter.selectNum==0){
            showToast("请至少选择一个擅长领域");
            return;
        }
        if (CheckUtil.isNull(picPath1)) {
            showToast("请上传正装照");
            return;
        }
        if (CheckUtil.isNull(picPath2)) {
            showToast("请上传身份证正面照片");
            return;
        }
        if (CheckUtil.isNull(picPath3)) {
            showToast("请上传身份证反面照片");
            return;
        }
        if (CheckUtil.isNull(picPath4)) {
            showToast("请上传执业证照片");
            return;
        }

        // Upload starts only after all text fields, the region, the date, a specialty and all four
        // photos are present.
        upLoadImage(lastName, firstName, idCardNum, lawFirm);
    }


    /**
     * Shared with GoodAtAdapter; saveAuths reads the selection flags from these same objects.
     */
    List<GoodAtDto> mData = new ArrayList<>();
    /**
     * Local file paths of the chosen photos, in slot order 1 to 4; "" means no photo chosen yet.
     */
    private String picPath1 = "";
    private String picPath2 = "";
    private String picPath3 = "";
    private String picPath4 = "";

    private void upLoadImage(final String lastName, final String firstName, final String idCardNum, final String lawFirm) {
        // Cleared because the field outlives one submission; without it a retry would send eight
        // paths, and indices 0 to 3 would point at the previous attempt's files.
        images.clear();
        images.add(picPath1);
        images.add(picPath2);
        images.add(picPath3);
        images.add(picPath4);
        // The loading dialog stays up through both the upload and the save request; it is
        // dismissed either here on upload failure or in saveAuths' callbacks.
        showLoading("提交审核中···\n");
        QiniuUtils.uploads(images, new QiniuUtils.ListBack() {
            @Override
            public void complete(List<String> list, String domain) {
                // A null list signals that the upload failed, so the form data is not submitted.
                if (list == null) {
                    dismissLoading();
                    showToast("上传图片失败");
                    return;
                }
                // The list returned is expected to hold the uploaded keys in the same order as
                // images, because saveAuths reads them by index.
                saveAuths(list, domain, lastName, firstName, idCardNum, lawFirm);
            }
        });
    }

    /**
     * Year and month as "yyyy-MM", set by the date picker; while empty it blocks submission.
     */
    String mGetCertificateDate="";
    private void saveAuths(List<String> list, String domain, final String lastName, final String firstName, final
    String idCardNum, final String lawFirm) {

        // Specialty ids default to null, so unused positions are sent as null.
        String goodAt1 = null;
        String goodAt2 = null;
        String goodAt3 = null;
        List<GoodAtDto> myListDto = new ArrayList<>();

        // Selected specialties are collected in grid order, so goodAt1 is the earliest selected
        // item in the list, not the first one tapped.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                myListDto.add(mData.get(i));
            }
        }
        // Example: items with ids 5 and 9 selected gives goodAt1 "5", goodAt2 "9" and goodAt3
        // null; the "" + concatenation turns each id into a string.
        switch (myListDto .size()) {
            case 0:
                break;
            case 1:
                goodAt1 =  "" +myListDto .get(0).getId();
                break;
            case 2:
                goodAt1 =  "" +myListDto .get(0).getId();
                goodAt2 =  "" +myListDto .get(1).getId();
                break;
            case 3:
                goodAt1 =  "" +myListDto .get(0).getId();
                goodAt2 =  "" +myListDto .get(1).getId();
                goodAt3 =  "" +myListDto .get(2).getId();
                break;
        }

        // The session id comes from Hawk with a "" default. The image URLs are the domain prefix
        // plus an uploaded key, and they are passed in the index order 2, 1, 0, 3: ID back, ID
        // front, formal photo, licence. Reordering images in upLoadImage would shift these
        // arguments.
        Api.AUTH_API.saveAuths(Hawk.get("hawk_session_id", ""),
                lastName,
                firstName,
                idCardNum,
                lawFirm,mGetCertificateDate,
                mprovince,
                mcity,
                mDistrict,
                goodAt1,
                goodAt2,
                goodAt3,
                domain + list.get(2),
                domain + list.get(1),
                domain + list.get(0),
               domain  + list.get(3))
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoading();
                        // Coming from login or registration, the session and credentials are
                        // committed only after certification succeeds, then the main screen is
                        // opened; from MainFragment the screen just returns RESULT_OK. For any
                        // other origin the loading dialog closes but the screen stays open.
                        if (from.equals("RegisterActivity") || from.equals("LoginActivity")) {
                            // The push alias is built from the logged-in user's id, e.g. id 42
                            // gives "userId_42".
                            JPushUtil.get().setAlias("userId_" + loginDto.getId());
                            Hawk.put("hawk_phone", phone);
                            Hawk.put("hawk_password", pawd);
                            Hawk.put("hawk_session_id", loginDto.getSessionId());
                            Hawk.put("hawk_logindto", loginDto);
                            Hawk.put("hawk_has_login", true);
                            Hawk.put("hawk_new_order_ring", loginDto.getNewOrderRing());
                            Hawk.put("hawk_repeat_order_ring", loginDto.getRegetOrderRing());
                            // Updating Http.sessionId in memory lets later requests use the new
                            // session without reading Hawk again.
                            Http.sessionId = loginDto.getSessionId();
                            setResult(RESULT_OK);
                            // finish only marks the activity as finishing, so the startActivity
                            // call that follows still launches MainActivity.
                            finish();
                            startActivity(null, MainActivity.class);
                        } else if (from.equals("MainFragment")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 设置正装照可见性
     */
    public void setPositivePhotoVisible(boolean isVisible) {
        // Showing a photo hides the placeholder and reveals the delete button; hiding does the
        // reverse, so only one of preview and placeholder is visible at a time.
        if (isVisible) {
            ivImagePositivePhoto.setVisibility(View.VISIBLE);
            llImagePositivePhoto.setVisibility(View.GONE);
            ivDeletePositivePhoto.setVisibility(View.VISIBLE);
        } else {
            ivImagePositivePhoto.setVisibility(View.GONE);
            llImagePositivePhoto.setVisibility(View.VISIBLE);
            ivDeletePositivePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * 设置执业证照片可见性
     */
    public void setLicenseImgVisible(boolean isVisible) {
        // Same three-view toggle as the formal photo, for the licence slot.
        if (isVisible) {
            ivImageLicense.setVisibility(View.VISIBLE);
            llImageLicense.setVisibility(View.GONE);
            ivDeleteImageLicense.setVisibility(View.VISIBLE);
        } else {
            ivImageLicense.setVisibility(View.GONE);
            llImageLicense.setVisibility(View.VISIBLE);
            ivDeleteImageLicense.setVisibility(View.GONE);
        }
    }

    /**
     * 设置身份证正面照片可见性
     */
    public void setFrontIdImgVisible(boolean isVisible) {
        // Same three-view toggle, for the ID card front slot.
        if (isVisible) {
            ivFrontIdCardImg.setVisibility(View.VISIBLE);
            llImageFrontIdCard.setVisibility(View.GONE);
            ivDeleteFrontIdCard.setVisibility(View.VISIBLE);
        } else {
            ivFrontIdCardImg.setVisibility(View.GONE);
            llImageFrontIdCard.setVisibility(View.VISIBLE);
            ivDeleteFrontIdCard.setVisibility(View.GONE);
        }
    }

    /**
     * 设置身份证反面照片可见性
     */
    public void setBackIdImgVisible(boolean isVisible) {
        // Same three-view toggle, for the ID card back slot.
        if (isVisible) {
            ivBackIdCardImg.setVisibility(View.VISIBLE);
            llImageBackIdCard.setVisibility(View.GONE);
            ivDeleteBackIdCard.setVisibility(View.VISIBLE);
        } else {
            ivBackIdCardImg.setVisibility(View.GONE);
            llImageBackIdCard.setVisibility(View.VISIBLE);
            ivDeleteBackIdCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode != RESULT_OK) {
            // A cancelled pick or photo leaves the slot's previous picture and path unchanged.
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PHOTO_IMAGE:
                // Gallery results arrive as a list under "result"; only the first entry is used,
                // since the picker is limited to one image.
                List<String> pathList = data.getStringArrayListExtra("result");
                String tempPath = "file:///" + pathList.get(0);
                picPath1 = Uri.parse(tempPath).getPath();
                GlideUtil.loadPicture(tempPath, ivImagePositivePhoto);
                setPositivePhotoVisible(true);
                break;
            case REQUEST_CODE_PHOTO_FRONT_CARD_IMG:
                List<String> pathListfrontId = data.getStringArrayListExtra("result");
                String tempPathfrontId = "file:///" + pathListfrontId.get(0);

                picPath2 = Uri.parse(tempPathfrontId).getPath();

                GlideUtil.loadPicture(tempPathfrontId, ivFrontIdCardImg);
                setFrontIdImgVisible(true);
                break;
            case REQUEST_CODE_PHOTO_BACK_CARD_IMG:
                List<String> pathListbackId = data.getStringArrayListExtra("result");
                String tempPathbackId = "file:///" + pathListbackId.get(0);
                picPath3 = Uri.parse(tempPathbackId).getPath();
                GlideUtil.loadPicture(tempPathbackId, ivBackIdCardImg);
                setBackIdImgVisible(true);
                break;
            case REQUEST_CODE_PHOTO_LICENSE_IMG:
                List<String> pathListLicense = data.getStringArrayListExtra("result");
                String tempPathLicense = "file:///" + pathListLicense.get(0);
                picPath4 = Uri.parse(tempPathLicense).getPath();
                GlideUtil.loadPicture(tempPathLicense, ivImageLicense);
                setLicenseImgVisible(true);
                break;
            case REQUEST_CODE_TAKEPHOTO_IMAGE:
                // 获取单张路径
                picPath1 = data.getStringExtra("result");
                GlideUtil.loadPicture(picPath1, ivImagePositivePhoto);
                setPositivePhotoVisible(true);
                break;
            case REQUEST_CODE_TAKEPHOTO_FRONT_CARD_IMG:
                picPath2 = data.getStringExtra("result");
                GlideUtil.loadPicture(picPath2, ivFrontIdCardImg);
                setFrontIdImgVisible(true);
                break;
            case REQUEST_CODE_TAKEPHOTO_BACK_CARD_IMG:
                picPath3 = data.getStringExtra("result");
                GlideUtil.loadPicture(picPath3, ivBackIdCardImg);
                setBackIdImgVisible(true);
                break;
            case REQUEST_CODE_TAKEPHOTO_LICENSE_IMG:
                picPath4 = data.getStringExtra("result");
                GlideUtil.loadPicture(picPath4, ivImageLicense);
                setLicenseImgVisible(true);
                break;
        }
    }

    /**
     * Opens an action sheet where position 0 is the camera ("拍照") and position 1 the gallery
     * ("相册"); the type picks the request code, so the result lands in the right slot.
     */
    private void showPicChoose(final int type) {

        new AlertView("", null, "取消", null, new String[]{"拍照", "相册"}, this, AlertView.Style
                .ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                if (position == 1) {
                    //选择图片路径
                    ImgSelConfig config;
                    // A type outside 1 to 4 leaves the code at 0, which onActivityResult does not
                    // handle, so such a result would be ignored.
                    int code = 0;
                    switch (type) {
                        case 1:
                            code = REQUEST_CODE_PHOTO_IMAGE;
                            break;
                        case 2:
                            //证件正面
                            code = REQUEST_CODE_PHOTO_FRONT_CARD_IMG;
                            break;
                        case 3:
                            //证件反面
                            code = REQUEST_CODE_PHOTO_BACK_CARD_IMG;
                            break;
                        case 4:
                            //执业证
                            code = REQUEST_CODE_PHOTO_LICENSE_IMG;
                            break;

                    }

                    // Gallery thumbnails are loaded through GlideUtil, the same loader used for
                    // the slot previews.
                    config = new ImgSelConfig.Builder(mContext, new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            GlideUtil.loadPicture
                                    (path, imageView);
                        }
                    })
                            // 第一个是否显示相机
                            .needCamera(false)
                            .needCrop(false)
                            .rememberSelected(false)
                            // 最大选择图片数量
                            .maxNum(1)
                            // 是否多选
                            .multiSelect(false)
                            .cropSize(1, 1, 200, 200)
                            .build();
                    // Single selection without a camera cell or cropping, matching the "first
                    // entry only" handling in onActivityResult.
                    ImgSelActivity.startActivity(mContext, config, code);
                } else if (position == 0) {
                    int code = 0;
                    switch (type) {
                        case 1:
                            code = REQUEST_CODE_TAKEPHOTO_IMAGE;
                            break;
                        case 2:
                            //证件正面
                            code = REQUEST_CODE_TAKEPHOTO_FRONT_CARD_IMG;
                            break;
                        case 3:
                            //证件反面
                            code = REQUEST_CODE_TAKEPHOTO_BACK_CARD_IMG;
                            break;
                        case 4:
                            //执业证
                            code = REQUEST_CODE_TAKEPHOTO_LICENSE_IMG;
                            break;
                    }
                    ISCameraConfig configCarema = new ISCameraConfig.Builder()
                            .needCrop(false)
                            .cropSize(1, 1, 200, 200)
                            .build();
                    // The camera result comes back as a single "result" string, handled by the
                    // TAKEPHOTO cases.
                    ISNav.getInstance().toCameraActivity(mContext, configCarema, code);
                }
            }
        }).show();
    }

    private void showChooseCity() {

        // The show listener does nothing; all the work happens in the address callback.
        ChooseAllAddrDialog cityDialog = new ChooseAllAddrDialog(this, this);
        cityDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        cityDialog.setOnAddressEveryCallBack(new ChooseAllAddrDialog.OnAddressEveryCallBack() {

            @Override
            public void onAddressEveryCallBack(String id, String province, String city, String district) {
                // The callback's id argument is not kept; only the three region names are stored
                // for submission.
                tvAddress.setText(province + city + district);
                mprovince = province;
                mcity = city;
                mDistrict = district;
            }

        });
        cityDialog.show();
    }

    private void timeDialog() {
        // The picker allows dates from 1 January 1900 up to today, and today is also where it
        // starts.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        int year = Integer.valueOf(DateUtil.getNowTimeYear());
        // The subtraction turns the 1-based month from DateUtil into Calendar's 0-based month,
        // e.g. "3" becomes 2, which is Calendar.MARCH.
        int month = Integer.valueOf(DateUtil.getNowTimeMonth())-1;
        int day = Integer.valueOf(DateUtil.getNowTimeDay());
        selectedDate.set(year,month,day);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are kept, e.g. picking 15 March 2010 stores and shows
                // "2010-03".
                String yearMonth = DateUtil.parseToString(date, "yyyy-MM");
                mGetCertificateDate = DateUtil.parseToString(date, "yyyy-MM");
                tvGetCertificateDate.setText(yearMonth);
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.C333333))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.C333333))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

}
