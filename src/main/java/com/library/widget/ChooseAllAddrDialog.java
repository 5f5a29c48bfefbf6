/*
 * A bottom-sheet dialog that lets the user pick a region in three levels: province, then city,
 * then district. The tree is parsed from the area.xml asset into ProvinceModel, CityModel and
 * DistrictModel objects. One AddressAdapter feeds one ListView, and it switches between levels
 * through displayType and the three cur*Position indexes. The dialog and its tab listeners read
 * and write that shared state. Each tap records a choice, waits 200 ms, then either shows the next
 * level or dismisses the dialog and reports the choice to the registered callbacks.
 */
package com.library.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.R;
import com.library.adapter.MBaseAdapter;
import com.library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ChooseAllAddrDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Underline indicator under the three tabs; move() resizes it and slides it to the active tab.
     */
    View moveView;
    ListView listView;
    /**
     * Shown during the 200 ms step after a tap; while it is visible, further taps on list items
     * are ignored.
     */
    ProgressBar progressbar;

    /**
     * Full province tree, filled once from the asset; the adapter starts on this list, and later
     * levels are its nested city and district lists.
     */
    private List<ProvinceModel> provinceLis = new ArrayList<>();
    RadioButton rbProvince;
    RadioButton rbCity;
    RadioButton rbDistrict;
    ImageView ivClose;
    ImageView ivBack;
    /**
     * Last x the indicator was animated to, used as the start of the next animation; starts at 0,
     * the indicator's laid-out position.
     */
    float moveViewInitx = 0;
    OnAddressCallBack onAddressCallBack;
    OnAddressEveryCallBack onAddressEveryCallBack;
    /**
     * Holds the current level and the three selected indexes, so it is both list source and
     * selection state for the whole dialog.
     */
    AddressAdapter adapter;
    /**
     * Used only to post the final hiding of the progress bar to the UI thread.
     */
    private Activity activity;

    /**
     * Views are looked up by id before ButterKnife.bind runs, and the adapter is created before
     * initProvinceDatas so that its notifyDataSetChanged call has a target.
     */
    public ChooseAllAddrDialog(Context context, Activity activity) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_choose_other_address);
        moveView = findViewById(R.id.moveView);
        listView = (ListView) findViewById(R.id.listView);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        rbProvince = (RadioButton) findViewById(R.id.rbProvince);
        rbCity = (RadioButton) findViewById(R.id.rbCity);
        rbDistrict = (RadioButton) findViewById(R.id.rbDistrict);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        this.activity = activity;
        ButterKnife.bind(this);
        initListView(context);
        initProvinceDatas();
        initListener();
        // Tab widths and x positions are zero until the first layout pass, so the first indicator
        // placement waits for it; the listener removes itself so it runs once.
        moveView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                move(rbProvince);
                moveView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * The adapter receives provinceLis itself, so provinces added to that list later show up after
     * notifyDataSetChanged.
     */
    private void initListView(Context context) {
        adapter = new AddressAdapter(context, provinceLis, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Anchors the window to the bottom, stretches it to the full screen width, and keeps the
     * height already in the window attributes. The transparent background lets the layout's own
     * background show instead of the dialog frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style); //添加动画
        DisplayMetrics displayMetrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);// 获取屏幕尺寸
        dialogWindow.setLayout(displayMetrics.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }


    /**
     * Close and back both dismiss without reporting anything; the three tabs re-show an earlier
     * level without clearing the choices made there.
     */
    private void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Shows provinces again and scrolls to the chosen one, or to the top if none has been
        // chosen (-1).
        rbProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adapter.displayType = DisplayType.PROVINCE;
                adapter.setmData(provinceLis);
                adapter.notifyDataSetChanged();
                if (adapter.curProvincePosition != -1)
                    listView.setSelection(adapter.curProvincePosition);
                else
                    listView.setSelection(0);
                move(view);
            }
        });

        // Needs curProvincePosition to be a valid index, because it reads that province's city
        // list.
        rbCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.displayType = DisplayType.CITY;
                adapter.setmData(provinceLis.get(adapter.curProvincePosition).getCityList());
                adapter.notifyDataSetChanged();
                if (adapter.curCityPosition != -1)
                    listView.setSelection(adapter.curCityPosition);
                else
                    listView.setSelection(0);
                move(view);
            }
        });

        // Needs both a chosen province and a chosen city; the district tab is only made visible
        // after a city with districts is picked.
        rbDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.displayType = DisplayType.DISTRICT;
                adapter.setmData(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList());
                adapter.notifyDataSetChanged();
                if (adapter.curDistrictPosition != -1)
                    listView.setSelection(adapter.curDistrictPosition);
                else
                    listView.setSelection(0);
                move(view);
            }
        });
    }

    /**
     * The indicator's layout width is set to the tab's width, and only its translation is
     * animated. With fillAfter, the indicator stays at the end point rather than jumping back to x
     * 0. For example, going from a province tab at x 0 to a city tab at x 180 animates 0→180 and
     * stores 180. A later move back animates 180→0.
     */
    private void move(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) moveView.getLayoutParams();
        layoutParams.width = view.getWidth();
        moveView.setLayoutParams(layoutParams);

        float toX = view.getX();
        TranslateAnimation animation = new TranslateAnimation(moveViewInitx, toX, 0, 0);
        moveViewInitx = toX;
        animation.setDuration(200); // 动画时间
        animation.setFillAfter(true);
        moveView.startAnimation(animation);
        // Exactly one tab is left checked; a view whose id matches none of the three leaves all of
        // them unchecked.
        rbProvince.setChecked(false);
        rbCity.setChecked(false);
        rbDistrict.setChecked(false);

        if (view.getId() == R.id.rbProvince) {
            rbProvince.setChecked(true);
        } else if (view.getId() == R.id.rbCity) {
            rbCity.setChecked(true);
        } else if (view.getId() == R.id.rbDistrict) {
            rbDistrict.setChecked(true);
        }
    }

    /**
     * The dialog keeps its state between showings, so on each show the indicator returns to the
     * tab of the level last displayed.
     */
    @Override
    public void show() {
        super.show();
        switch (adapter.displayType) {
            case PROVINCE:
                move(rbProvince);
                break;
            case CITY:
                move(rbCity);
                break;
            case DISTRICT:
                move(rbDistrict);
                break;
        }

    }

    /**
     * Works in two phases. First the tap is recorded at once: the index is stored, the tab text is
     * set to the name, and the deeper levels are reset. Then, 200 ms later, the dialog moves on to
     * the next level or finishes. The busy check stops a second tap from landing during that
     * delay.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (progressbar.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (adapter.displayType) {
            case PROVINCE:
                // Picking a province resets the city choice and hides the district tab. The city
                // tab gets the placeholder text until a city is picked.
                adapter.curProvincePosition = position;//选中省
                rbProvince.setText(provinceLis.get(adapter.curProvincePosition).getName());
                rbDistrict.setVisibility(View.INVISIBLE);
                adapter.curCityPosition = -1;
                rbCity.setText("请选择");
                break;
            case CITY:
                // Picking a city resets the district index, so the district list opens with no row
                // marked.
                adapter.curCityPosition = position;//选中市
                rbCity.setText(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName());
                adapter.curDistrictPosition = -1;
                rbDistrict.setText("请选择");
                break;
            case DISTRICT:
                adapter.curDistrictPosition = position;//选中县区
                rbDistrict.setText(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList().get(adapter.curDistrictPosition).getName());
                break;
        }
        // Redraws the current list at once so the tapped row gets its check mark and highlight
        // colour during the delay.
        adapter.notifyDataSetChanged();
        progressbar.setVisibility(View.VISIBLE);
        // After the delay, a province pick switches the adapter to its cities and a city pick
        // switches it to its districts. A city with a null or empty district list ends the dialog
        // with an empty district. A district pick ends the dialog with the full choice.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (adapter.displayType) {
                    case PROVINCE:
                        adapter.displayType = DisplayType.CITY;
                        adapter.setmData(provinceLis.get(adapter.curProvincePosition).getCityList());
                        move(rbCity);
                        rbCity.setVisibility(View.VISIBLE);
                        rbCity.setText("请选择");
                        adapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        break;
                    case CITY:
                        List<DistrictModel> districtList = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList();
                        // A city with no districts finishes here. The progress bar is hidden
                        // before returning because the shared hide below is skipped.
                        if (districtList == null || districtList.size() == 0) {//没有县区
                            progressbar.setVisibility(View.GONE);
                            dismiss();
                            String provinceName = provinceLis.get(adapter.curProvincePosition).getName();
                            String cityName = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName();
                            String id = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getId();
                            if (onAddressEveryCallBack != null)
                                onAddressEveryCallBack.onAddressEveryCallBack(id, provinceName, cityName, "");
                            if (onAddressCallBack != null)
                                onAddressCallBack.OnAddressCallBack(provinceName + cityName, provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getId());
                            return;
                        }
                        adapter.displayType = DisplayType.DISTRICT;
                        adapter.setmData(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList());
                        rbDistrict.setText("请选择");
                        move(rbDistrict);
                        rbDistrict.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        break;
                    case DISTRICT:
                        // Both callbacks receive the district's id. The joined address is province
                        // + city + district with no separator.
                        dismiss();
                        String province = provinceLis.get(adapter.curProvincePosition).getName();
                        String city = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName();
                        DistrictModel districtModel = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList().get(adapter.curDistrictPosition);
                        String district = districtModel.getName();
                        String id = districtModel.getId();
                        if (onAddressEveryCallBack != null)
                            onAddressEveryCallBack.onAddressEveryCallBack(id, province, city, district);
                        if (onAddressCallBack != null)
                            onAddressCallBack.OnAddressCallBack(province + city + district, districtModel.getId());
                        break;
                }
                // Hides the progress bar for the province, city-with-districts and district paths,
                // which re-enables taps.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                    }
                });


            }
        }, 200);
    }

    /**
     * Only one listener of each kind is kept; setting another replaces it, and null turns off that
     * report.
     */
    public void setOnAddressEveryCallBack(OnAddressEveryCallBack onAddressEveryCallBack) {
        this.onAddressEveryCallBack = onAddressEveryCallBack;
    }

    public void setOnAddressCallBack(OnAddressCallBack onAddressCallBack) {
        this.onAddressCallBack = onAddressCallBack;
    }


    /**
     * Another loader that reads area.json. The file is decoded as GBK and joined line by line
     * without newlines. The code expects a root "area" array in which each province and city has
     * "id", "pid", "name" and a "child" array one level down. Any parse or IO error is printed and
     * leaves provinceLis as it was.
     */
    protected void initProvinceDatasFromJson() {
        List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
        try {
            InputStreamReader inputReader = new InputStreamReader(getContext().getAssets().open("area.json"), "GBK");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            bufReader.close();
            inputReader.close();
            JSONObject all = new JSONObject(result.toString());
            JSONArray provinceJson = all.getJSONArray("area");

            for (int i = 0; i < provinceJson.length(); i++) {
                JSONObject jsonObject = provinceJson.getJSONObject(i);
                ProvinceModel provinceModel = new ProvinceModel();
                provinceModel.setId(jsonObject.getString("id"));
                provinceModel.setPid(jsonObject.getString("pid"));
                provinceModel.setName(jsonObject.getString("name"));
                JSONArray cityJson = jsonObject.getJSONArray("child");
                List<CityModel> cityList = new ArrayList<CityModel>();
                for (int j = 0; j < cityJson.length(); j++) {
                    JSONObject cityJsonObj = cityJson.getJSONObject(j);
                    CityModel cityModel = new CityModel();
                    cityModel.setId(cityJsonObj.getString("id"));
                    cityModel.setPid(cityJsonObj.getString("pid"));
                    cityModel.setName(cityJsonObj.getString("name"));
                    JSONArray districtJson = cityJsonObj.getJSONArray("child");
                    List<DistrictModel> districtList = new ArrayList<DistrictModel>();
                    for (int k = 0; k < districtJson.length(); k++) {
                        JSONObject districtJsonObj = districtJson.getJSONObject(k);
                        DistrictModel districtModel = new DistrictModel();
                        districtModel.setId(districtJsonObj.getString("id"));
                        districtModel.setPid(districtJsonObj.getString("pid"));
                        districtModel.setName(districtJsonObj.getString("name"));
                        districtList.add(districtModel);
                    }
                    cityModel.setDistrictList(districtList);
                    cityList.add(cityModel);
                }
                provinceModel.setCityList(cityList);
                provinceList.add(provinceModel);
            }
            // The result is appended to provinceLis, so calling this after another loader would
            // list the provinces twice.
            provinceLis.addAll(provinceList);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses area.xml with SAX into the province tree and appends it to provinceLis. Every parsed
     * province is logged. Any Throwable is printed, and the dialog then opens with whatever was
     * added before the failure, which is nothing if parsing fails.
     */
    protected void initProvinceDatas() {
        AssetManager asset = getContext().getAssets();
        try {
            InputStream input = asset.open("area.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> dataList = handler.getDataList();
            for (int i = 0; i < dataList.size(); i++)
                LogUtil.e("省市区数据", dataList.get(i).toString());

            if (dataList != null) {
                provinceLis.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 省
     */
    class ProvinceModel implements AreaModelInterface {
        /**
         * id, name and fullName come from the XML attributes; pid is only set by the JSON loader.
         */
        private String id;
        private String name;
        private String fullName;
        private String pid;
        private List<CityModel> cityList;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public List<CityModel> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityModel> cityList) {
            this.cityList = cityList;
        }

        @Override
        public String toString() {
            return "ProvinceModel{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", cityList=" + cityList +
                    '}';
        }
    }


    /**
     * 市
     */
    class CityModel implements AreaModelInterface {
        /**
         * Same fields as ProvinceModel, one level down; districtList may be empty when the source
         * has no districts for the city.
         */
        private String id;
        private String name;
        private String fullName;
        private String pid;
        private List<DistrictModel> districtList;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public List<DistrictModel> getDistrictList() {
            return districtList;
        }

        public void setDistrictList(List<DistrictModel> districtList) {
            this.districtList = districtList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        @Override
        public String toString() {
            return "CityModel{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", districtList=" + districtList +
                    '}';
        }
    }


    /**
     * 地区(县)
     */
    class DistrictModel implements AreaModelInterface {
        /**
         * Leaf level of the tree; its id is what the callbacks report after a district is picked.
         */
        private String id;
        private String name;
        private String fullName;
        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        @Override
        public String toString() {
            return "DistrictModel{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    /**
     * 提供地区名称的接口
     */
    public interface AreaModelInterface {
        String getName();
    }


    /**
     * Receives the joined names of the chosen levels and the id of the deepest chosen level.
     */
    public interface OnAddressCallBack {
        void OnAddressCallBack(String address, String id);
    }

    /**
     * Receives the deepest chosen id and each level's name; district is "" when the city has no
     * districts.
     */
    public interface OnAddressEveryCallBack {
        void onAddressEveryCallBack(String id, String province, String city, String district);
    }


    /**
     * Builds the tree from the tags Province, City and Region, nested in that order. startElement
     * creates a model when a tag opens, and endElement attaches it to its parent when the tag
     * closes. Attributes are read by position: 0 is the id, 1 the name, 2 the full name. A file
     * that orders them differently would fill the wrong fields.
     */
    public class XmlParserHandler extends DefaultHandler {

        /**
         * 存储所有的解析对象
         */
        private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();

        public XmlParserHandler() {
        }

        public List<ProvinceModel> getDataList() {
            return provinceList;
        }

        /**
         * The current model for each level; a new one replaces it at every opening tag, and it is
         * attached to the model one level up at the matching closing tag.
         */
        ProvinceModel provinceModel = new ProvinceModel();
        CityModel cityModel = new CityModel();
        DistrictModel districtModel = new DistrictModel();

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (qName.equals("Province")) {
                provinceModel = new ProvinceModel();
                provinceModel.setId(attributes.getValue(0));
                provinceModel.setName(attributes.getValue(1));
                provinceModel.setFullName(attributes.getValue(2));
                provinceModel.setCityList(new ArrayList<ChooseAllAddrDialog.CityModel>());
            } else if (qName.equals("City")) {
                cityModel = new CityModel();
                cityModel.setId(attributes.getValue(0));
                cityModel.setName(attributes.getValue(1));
                cityModel.setFullName(attributes.getValue(2));
                cityModel.setDistrictList(new ArrayList<DistrictModel>());
            } else if (qName.equals("Region")) {
                districtModel = new DistrictModel();
                districtModel.setId(attributes.getValue(0));
                districtModel.setName(attributes.getValue(1));
                districtModel.setFullName(attributes.getValue(2));
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // Attaching on the closing tag means a Region outside any City is added to whatever
            // city was opened last. A Region before any City is added to the initial placeholder
            // city, which is never added to a province.
            if (qName.equals("Region")) {
                cityModel.getDistrictList().add(districtModel);
            } else if (qName.equals("City")) {
                provinceModel.getCityList().add(cityModel);
            } else if (qName.equals("Province")) {
                // Provinces are added in document order, which is the order the list shows them
                // in.
                provinceList.add(provinceModel);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
        }

        @Override
        public void startDocument() throws SAXException {
        }
    }


    /**
     * Which level the adapter is showing; it also decides which tab move() and show() point to.
     */
    public enum DisplayType {
        PROVINCE, CITY, DISTRICT
    }


    /**
     * Each row shows a name through AreaModelInterface, so one adapter serves all three model
     * types.
     */
    static class AddressAdapter extends MBaseAdapter {
        /**
         * Each index is -1 while nothing is chosen at that level; holderView compares it with the
         * row position.
         */
        public int curProvincePosition = -1;
        public int curCityPosition = -1;
        public int curDistrictPosition = -1;
        public DisplayType displayType = DisplayType.PROVINCE;

        public AddressAdapter(Context context, List<?> data, int layoutRes) {
            super(context, data, R.layout.item_product_detail_other_address);
        }

        @Override
        protected void newView(View convertView, int position) {
            convertView.setTag(new ViewHolder(convertView));
        }

        /**
         * Picks the selected index for the level shown. That row gets the check icon and the
         * highlight colour, and every other row gets the plain colour. With curCityPosition 2 in
         * CITY mode, only row 2 is marked. The "" + prefix turns a null name into the text "null"
         * instead of failing.
         */
        @Override
        protected void holderView(View convertView, Object object, int position) {
            ViewHolder holder = (ViewHolder) convertView.getTag();

            AreaModelInterface area = (AreaModelInterface) object;
            int selectedPosition = -1;
            switch (displayType) {
                case PROVINCE:
                    selectedPosition = curProvincePosition;
                    break;
                case CITY:
                    selectedPosition = curCityPosition;
                    break;
                case DISTRICT:
                    selectedPosition = curDistrictPosition;
                    break;
            }
            if (position == selectedPosition) {
                holder.ivYes.setVisibility(View.VISIBLE);
                holder.tvAreaName.setTextColor(ContextCompat.getColor(mContext, R.color.CFF2369));
            } else {
                holder.ivYes.setVisibility(View.GONE);
                holder.tvAreaName.setTextColor(ContextCompat.getColor(mContext, R.color.C333333));
            }
            holder.tvAreaName.setText("" + area.getName());
        }

        static class ViewHolder {
            TextView tvAreaName;
            ImageView ivYes;

            /**
             * The fields are assigned with findViewById after ButterKnife.bind, so they get values
             * from the lookups even if the binding sets none.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                tvAreaName = (TextView) view.findViewById(R.id.tvAreaName);
                ivYes = (ImageView) view.findViewById(R.id.ivYes);
            }
        }

    }

}
