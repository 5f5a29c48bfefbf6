/*
 * Connects the lawyer certification input screen's layout to its activity. The constructor looks
 * up each required view in the source layout. It stores nineteen of them in the activity's fields
 * and gives eleven a click listener that forwards the tapped view to the activity's onClick.
 * unbind later undoes both steps and may run only once after the constructor. Between those two
 * calls the activity's view fields are non-null, and clicks on the eleven views reach onClick.
 */
package com.first.lawyer.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;
import com.library.widget.SelectableRoundedImageView;

public class InputLawyerCertificationActivity_ViewBinding<T extends InputLawyerCertificationActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; a null here tells unbind that the
     * bindings were already released.
     */
    protected T target;

    /**
     * Each of these eleven view fields holds a view that got a click listener. They exist only so
     * unbind can remove that listener again.
     */
    private View view2131230869;

    private View view2131230867;

    private View view2131230866;

    private View view2131230868;

    private View view2131230920;

    private View view2131230919;

    private View view2131230984;

    private View view2131230982;

    private View view2131230977;

    private View view2131230983;

    private View view2131231130;

    /**
     * Must run on the UI thread. Any required view that is missing from source, or is not of the
     * requested type, makes Butterknife throw, so the activity fails fast instead of holding a
     * null field.
     */
    @UiThread
    public InputLawyerCertificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Plain fields are bound first. The order doesn't matter, because listeners only fire
        // after the constructor returns.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_goot_at, "field 'mListView'", RecyclerView.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'etLastName'", EditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'etFirstName'", EditText.class);
        target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_idcardnum, "field 'etIdCardNum'", EditText.class);
        target.etLawFirm = Utils.findRequiredViewAsType(source, R.id.et_lawfirm, "field 'etLawFirm'", EditText.class);
        target.tvGetCertificateDate = Utils.findRequiredViewAsType(source, R.id.tv_getCertificate_date, "field 'tvGetCertificateDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llImagePositivePhoto = Utils.findRequiredViewAsType(source, R.id.ll_image_positive_photo, "field 'llImagePositivePhoto'", ImageView.class);
        target.ivImagePositivePhoto = Utils.findRequiredViewAsType(source, R.id.iv_image_positive_photo, "field 'ivImagePositivePhoto'", SelectableRoundedImageView.class);
        // One local is reused for every clickable view; after each use its value is copied into
        // its own field.
        View view;
        // The delete icons are looked up once and used twice: cast into the activity's field, and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_delete_positive_photo, "field 'ivDeletePositivePhoto' and method 'onClick'");
        target.ivDeletePositivePhoto = Utils.castView(view, R.id.iv_delete_positive_photo, "field 'ivDeletePositivePhoto'", ImageView.class);
        view2131230869 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so one fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llImageFrontIdCard = Utils.findRequiredViewAsType(source, R.id.ll_front_idcardimg, "field 'llImageFrontIdCard'", ImageView.class);
        target.ivFrontIdCardImg = Utils.findRequiredViewAsType(source, R.id.iv_front_idcardimg, "field 'ivFrontIdCardImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_front_idcard, "field 'ivDeleteFrontIdCard' and method 'onClick'");
        target.ivDeleteFrontIdCard = Utils.castView(view, R.id.iv_delete_front_idcard, "field 'ivDeleteFrontIdCard'", ImageView.class);
        view2131230867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llImageBackIdCard = Utils.findRequiredViewAsType(source, R.id.ll_back_idcardimg, "field 'llImageBackIdCard'", ImageView.class);
        target.ivBackIdCardImg = Utils.findRequiredViewAsType(source, R.id.iv_back_idcardimg, "field 'ivBackIdCardImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_back_idcard, "field 'ivDeleteBackIdCard' and method 'onClick'");
        target.ivDeleteBackIdCard = Utils.castView(view, R.id.iv_delete_back_idcard, "field 'ivDeleteBackIdCard'", ImageView.class);
        view2131230866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llImageLicense = Utils.findRequiredViewAsType(source, R.id.ll_image_license, "field 'llImageLicense'", ImageView.class);
        target.ivImageLicense = Utils.findRequiredViewAsType(source, R.id.iv_image_license, "field 'ivImageLicense'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_image_license, "field 'ivDeleteImageLicense' and method 'onClick'");
        target.ivDeleteImageLicense = Utils.castView(view, R.id.iv_delete_image_license, "field 'ivDeleteImageLicense'", ImageView.class);
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, the views are only given listeners and are not stored on the activity, so
        // the activity can reach them only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.ll_work_year, "method 'onClick'");
        view2131230920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_city, "method 'onClick'");
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_image_positive_photo, "method 'onClick'");
        view2131230984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_front_idcardimg, "method 'onClick'");
        view2131230982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back_idcardimg, "method 'onClick'");
        view2131230977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_image_license, "method 'onClick'");
        view2131230983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button uses the same shared onClick as the image and picker views.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131231130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call leaves target null.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to the layout's views once it
        // no longer needs them.
        target.mListView = null;
        target.etLastName = null;
        target.etFirstName = null;
        target.etIdCardNum = null;
        target.etLawFirm = null;
        target.tvGetCertificateDate = null;
        target.tvAddress = null;
        target.llImagePositivePhoto = null;
        target.ivImagePositivePhoto = null;
        target.ivDeletePositivePhoto = null;
        target.llImageFrontIdCard = null;
        target.ivFrontIdCardImg = null;
        target.ivDeleteFrontIdCard = null;
        target.llImageBackIdCard = null;
        target.ivBackIdCardImg = null;
        target.ivDeleteBackIdCard = null;
        target.llImageLicense = null;
        target.ivImageLicense = null;
        target.ivDeleteImageLicense = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable. The fields are nulled right after.
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
        view2131230867.setOnClickListener(null);
        view2131230867 = null;
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230920.setOnClickListener(null);
        view2131230920 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
        view2131230982.setOnClickListener(null);
        view2131230982 = null;
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;
        view2131231130.setOnClickListener(null);
        view2131231130 = null;

        this.target = null;
    }
}
