/*
 * Lets the user pick the ringtone for new orders or for continued orders; the "from" bundle value
 * chooses which Hawk key and server endpoint are used. ringNum holds the current choice: "-1"
 * means sound off, and "0" to "4" mean on with a tone. init loads it from Hawk, defaulting to "1",
 * and draws the icons. Clicks send the new value to the server, and only the server's reply
 * updates ringNum and Hawk before setIvRing redraws.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.LoginDto;
import com.first.lawyer.util.NotificationSoundUtil;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;

public class NewOrderCallRingtoneSetActivity extends BaseActivity {

    @BindView(R.id.iv_ring)
    ImageView ivRing;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    /**
     * "new" selects the new-order key and endpoint; any other value, including the empty default,
     * selects the repeat-order ones.
     */
    private String from = "";
    private String ringNum = "";
    /**
     * True while the ring is on. setIvRing sets it from ringNum, and the master toggle flips it.
     */
    private boolean isRingSelest = true;

    @Override
    public void onResume() {
        super.onResume();
        if (Hawk.get("hawk_keep_screen_on", true))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        from = bundle.getString("from", "");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_order_call_ringtone_set;
    }

    @Override
    protected void init(Bundle bundle) {
        // from is never null here because onGetBundle and the field both default it to "".
        if (from.equals("new")) {
            ringNum = Hawk.get("hawk_new_order_ring", "1");
            setTitle("新订单铃声设置");
        } else {
            ringNum = Hawk.get("hawk_repeat_order_ring", "1");
            setTitle("继续访问订单铃声设置");
        }
        setBackVisible();
        setIvRing();
    }

    @OnClick({R.id.iv_ring, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ring:
                // The master switch sends "-1" to turn sound off, or "0" to turn it back on;
                // setIvRing draws "0" with iv1 checked, the same as "1".
                if (isRingSelest)
                    setOrderRing("-1");
                else
                    setOrderRing("0");
                // The flag flips before the server answers. Once either callback runs setIvRing,
                // it is reset from ringNum whenever ringNum is one of the listed values.
                isRingSelest = !isRingSelest;
                break;
            case R.id.iv1:
                // Tone rows do nothing while the ring is off: no preview plays and no request is
                // sent.
                if (!isRingSelest)
                    return;
                // The preview plays before the request, so it sounds even if the server later
                // rejects the change.
                NotificationSoundUtil.get().startCustomAlarm(1);
                setOrderRing("1");
                break;
            case R.id.iv2:
                if (!isRingSelest)
                    return;
                NotificationSoundUtil.get().startCustomAlarm(2);
                setOrderRing("2");
                break;
            case R.id.iv3:
                if (!isRingSelest)
                    return;
                NotificationSoundUtil.get().startCustomAlarm(3);
                setOrderRing("3");
                break;
            case R.id.iv4:
                if (!isRingSelest)
                    return;
                NotificationSoundUtil.get().startCustomAlarm(4);
                setOrderRing("4");
                break;
        }
    }

    /**
     * ringNum and the Hawk cache change only from the value the server returns, so the checked
     * icon matches what the server stored. On failure the previous selection and on/off state
     * stay and the message is shown.
     */
    public void setOrderRing(String newOrderRing) {
        if (from.equals("new")) {
            showLoading();
            Api.MINE_API.setnewOrderRing(Hawk.get("hawk_session_id", ""), newOrderRing).enqueue(new CallBack<LoginDto>() {
                @Override
                public void success(LoginDto data) {
                    dismissLoading();
                    // Both branches receive a LoginDto; this branch reads the new-order field, and
                    // the other branch reads the repeat-order field.
                    ringNum = data.getNewOrderRing();
                    setIvRing();
                    Hawk.put("hawk_new_order_ring", ringNum);
                }

                @Override
                public void fail(int code, String msg) {
                    showToast(msg);
                    dismissLoading();
                    // The redraw on failure restores the icons and isRingSelest from the unchanged
                    // ringNum, undoing the early flip in onClick.
                    setIvRing();
                }
            });
        } else {
            showLoading();
            Api.MINE_API.setregetOrderRing(Hawk.get("hawk_session_id", ""), newOrderRing).enqueue(new CallBack<LoginDto>() {
                @Override
                public void success(LoginDto data) {
                    dismissLoading();
                    ringNum = data.getRegetOrderRing();
                    setIvRing();
                    Hawk.put("hawk_repeat_order_ring", ringNum);
                }

                @Override
                public void fail(int code, String msg) {
                    showToast(msg);
                    dismissLoading();
                    setIvRing();
                }
            });
        }

    }

    /**
     * Clears all five icons, then checks ivRing plus the matching tone. For example, "3" checks
     * ivRing and iv3 and sets isRingSelest true. An unrecognised value leaves everything unchecked
     * and isRingSelest unchanged.
     */
    public void setIvRing() {
        ivRing.setImageResource(R.mipmap.radiobtn_s_02);
        iv1.setImageResource(R.mipmap.radiobtn_s_02);
        iv2.setImageResource(R.mipmap.radiobtn_s_02);
        iv3.setImageResource(R.mipmap.radiobtn_s_02);
        iv4.setImageResource(R.mipmap.radiobtn_s_02);
        switch (ringNum) {
            case "-1":
                isRingSelest = false;
                ivRing.setImageResource(R.mipmap.radiobtn_s_02);
                break;
            case "0":
                isRingSelest = true;
                ivRing.setImageResource(R.mipmap.cb_on);
                iv1.setImageResource(R.mipmap.cb_on);
                break;
            case "1":
                isRingSelest = true;
                ivRing.setImageResource(R.mipmap.cb_on);
                iv1.setImageResource(R.mipmap.cb_on);
                break;
            case "2":
                isRingSelest = true;
                ivRing.setImageResource(R.mipmap.cb_on);
                iv2.setImageResource(R.mipmap.cb_on);
                break;
            case "3":
                isRingSelest = true;
                ivRing.setImageResource(R.mipmap.cb_on);
                iv3.setImageResource(R.mipmap.cb_on);
                break;
            case "4":
                isRingSelest = true;
                ivRing.setImageResource(R.mipmap.cb_on);
                iv4.setImageResource(R.mipmap.cb_on);
                break;

        }
    }


}
