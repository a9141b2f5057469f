/*
 * Builds a picture-tool panel whose layout and option pickers depend on the type string given to
 * the constructor, showing the source bitmap in a header area above them. The constructor inflates
 * the layout for that type, runs that type's setup, sizes the header image once layout has run,
 * and wires the tv_shop button. Each option picker writes its chosen style key into the shared
 * imageStyle field, and pressing tv_shop passes that field to the registered OnMakeListener.
 * setExperience can be called after construction to rebuild the aiDraw and head panels in their
 * reduced form.
 */
package com.zenlano.pictureshop.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.ToCartoonBean;
import com.zenlano.pictureshop.ui.adapter.ToCartoonAdapter;
import com.noober.background.drawable.DrawableCreator;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShopView extends FrameLayout {
    /**
     * Read only when tv_shop is clicked, so it may be set at any time after construction.
     */
    public OnMakeListener onMakeListener;
    public Context context;
    public View rootView;
    /**
     * Selects the layout and setup routine in initView, and decides which panels setExperience
     * rebuilds.
     */
    public String type;
    /**
     * Drawn in the header; its width and height set the header image height in initView.
     */
    public Bitmap bitmap;
    /**
     * Style key sent to onMake. Types whose setup never assigns it send the empty string.
     */
    public String imageStyle = "";
    /**
     * Stays false while the constructor runs, so the first setup of every panel is the full
     * version; setExperience changes it afterwards.
     */
    public boolean experience = false;


    /**
     * initView runs here, before any setter can be called. Any listener or experience flag must
     * therefore be applied afterwards, and setExperience re-runs the affected setup.
     */
    public ShopView(Context context, String type, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.type = type;
        this.bitmap = bitmap;
        // 初始化布局
        initView();
    }

    public ShopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 初始化布局
        initView();
    }

    
    /**
     * The radius and stroke pass through ConvertUtils.dp2px before use; both colour strings must be ones
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public final Drawable createSelectedDrawable(float radius, String solidColor,float stroke, String strokeColor) {
        return new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(radius))
                .setSolidColor(Color.parseColor(solidColor))
                .setStrokeWidth(ConvertUtils.dp2px(stroke)) // 边框宽度
                .setStrokeColor(Color.parseColor(strokeColor)) // 蓝色边框
                .build();
    }

    /**
     * Builds the same rounded, stroked shape as createSelectedDrawable; only the colours callers
     * pass tell the two looks apart (a blue or grey stroke in this class).
     */
    public final Drawable createUnselectedDrawable(float radius, String solidColor,float stroke, String strokeColor) {
        return new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(radius)) // 圆角弧度
                .setSolidColor(Color.parseColor(solidColor)) // 白色背景
                .setStrokeWidth(ConvertUtils.dp2px(stroke)) // 边框宽度
                .setStrokeColor(Color.parseColor(strokeColor)) // 灰色边框
                .build();
    }

    /**
     * Inflates the layout for type and runs that type's extra setup, which may assign imageStyle.
     * It then attaches the layout, defers header sizing until layout, and connects tv_shop to the
     * listener. Every layout must contain cl_header, iv_content and tv_shop, since they are looked
     * up without a null check.
     */
    public final void initView(){
        switch (type){
            case "enlarge":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_enlarge,null);
                // Types without a picker use a fixed style key. Here it is set once, and nothing
                // later in the class changes it.
                imageStyle = "无损放大";
                break;
            case "appearance":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_appearance,null);
                break;
            case "gender":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_gender,null);
                initGenderView();
                break;
            case "eliminate":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_eliminate,null);
                break;
            case "enhance":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_enhance,null);
                break;
            case "repair":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_repair,null);
                initRepairView();
                break;
            case "head":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_head,null);
                initHeadView();
                break;
            case "changeBG":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_change_bg,null);
                break;
            case "stylization":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_stylization,null);
                initStylizationView();
                break;
            case "sketch":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_sketch,null);
                break;
            case "colourDrawing":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_colour_drawing,null);
                break;
            case "aiDraw":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_ai_draw,null);
                initAiDrawView();
                break;
            case "oilPainting":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_oil_painting,null);
                break;
            case "pencilDrawing":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_pencil_drawing,null);
                imageStyle = "sketch";
                break;
            case "coloring":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_coloring,null);
                break;
            case "idPhoto":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_id_photo,null);
                break;
            case "toCartoon":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_to_cartoon,null);
                initToCartoonView();
                break;
            case "cinemagraph":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_cinemagraph,null);
                break;
            case "faceChang":
                rootView = LayoutInflater.from(context).inflate(R.layout.layout_face_change,null);
                initFaceChangeView();
                break;
            default:
                break;
        }
        // Setup methods called in the switch use rootView only through findViewById, so they run
        // before the view is attached here.
        addView(rootView);
        ConstraintLayout layout = rootView.findViewById(R.id.cl_header);
        ImageView imageView = rootView.findViewById(R.id.iv_content);
        // Posting defers the work until after the first layout pass; before that, getTop() on
        // cl_header would still be 0.
        layout.post(new Runnable() {
            @Override
            public void run() {
                // 获取组件的 top 属性（相对于父布局的顶部距离）
                int componentTop = layout.getTop();
                // Multiplying before dividing keeps integer precision: a 1000x2000 bitmap with
                // ScreenUtils.getScreenWidth() returning 1080 gives 2000*1080/1000 = 2160.
                int contentHeight = bitmap.getHeight() * ScreenUtils.getScreenWidth()/bitmap.getWidth();
                // The image height is capped at the header's top offset. With componentTop 900 and
                // contentHeight 2160, the view is 900 px tall and shows the bitmap as its image
                // content. With componentTop 2500, it is 2160 px tall and the bitmap becomes its
                // background.
                if (componentTop < contentHeight) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    lp.height = componentTop;
                    imageView.setLayoutParams(lp);
                    imageView.setImageBitmap(bitmap);
                }else {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    lp.height = contentHeight;
                    imageView.setLayoutParams(lp);
                    // A background drawable is stretched to the view bounds, and the height here
                    // keeps the bitmap's aspect ratio at full screen width, so it fills the view
                    // without distortion.
                    BitmapDrawable drawable = new BitmapDrawable(getResources(),bitmap);
                    imageView.setBackground(drawable);
                }
            }
        });
        // imageStyle is read when the click happens, so it holds whatever the picker last stored.
        rootView.findViewById(R.id.tv_shop).setOnClickListener(v -> {
            if(onMakeListener != null){
                onMakeListener.onMake(imageStyle);
            }
        });
    }


    /**
     * Switches between the experience panel, which shows only the experience label, and the full
     * panel with the character counter and the random-prompt button. Each call re-applies
     * visibility, so setExperience can flip the panel after construction.
     */
    public final void initAiDrawView(){
        TextView experienceView = rootView.findViewById(R.id.experience);
        EditText editText = rootView.findViewById(R.id.et_content);
        TextView textView = rootView.findViewById(R.id.tv_submit);
        TextView countView = rootView.findViewById(R.id.tv_count);
        if(experience){
            textView.setVisibility(GONE);
            countView.setVisibility(GONE);
            experienceView.setVisibility(VISIBLE);
        }else {
            textView.setVisibility(VISIBLE);
            countView.setVisibility(VISIBLE);
            experienceView.setVisibility(GONE);
            // The watcher is attached only in the full panel, so the counter updates only when it
            // is shown.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the length after each edit against a 300 limit, for example 12
                    // characters gives "12/300". The counter text before the first edit comes from
                    // the layout.
                    countView.setText(s.length()+"/300");
                }
            });
            textView.setOnClickListener(v -> {
                // Setting the text fires afterTextChanged, so the counter follows the inserted
                // prompt.
                editText.setText(randomDescription());
            });
        }
    }


    /**
     * Offers three cartoon styles in a horizontal list. The first one, "anime", is the default
     * before any tap, and each tap moves the adapter's highlight and stores that item's style key.
     */
    public final void initToCartoonView(){
        List<ToCartoonBean> list = new ArrayList<>();
        ToCartoonBean bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_style_1);
        bean.setTitle("日漫风");
        bean.setImage_style("anime");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_style_2);
        bean.setTitle("手绘风");
        bean.setImage_style("handdrawn");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_shop_3d);
        bean.setTitle("3D特效");
        bean.setImage_style("3d");
        list.add(bean);
        // Preselects the first entry so onMake gets a valid key even if the user never taps.
        imageStyle = list.get(0).getImage_style();
        ToCartoonAdapter adapter = new ToCartoonAdapter(list);
        adapter.setHasStableIds(true);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                // The position indexes the same list given to the adapter, so the stored key
                // always matches the highlighted tile.
                imageStyle = list.get(position).getImage_style();
            }
        });
    }

    /**
     * Same picker pattern as the cartoon panel, with eight age options. Their style keys are the
     * ages "10" to "80", and "10" is the default.
     */
    public final void initFaceChangeView(){
        List<ToCartoonBean> list = new ArrayList<>();
        ToCartoonBean bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_1);
        bean.setTitle("10岁");
        bean.setImage_style("10");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_2);
        bean.setTitle("20岁");
        bean.setImage_style("20");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_3);
        bean.setTitle("30岁");
        bean.setImage_style("30");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_4);
        bean.setTitle("40岁");
        bean.setImage_style("40");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_5);
        bean.setTitle("50岁");
        bean.setImage_style("50");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_6);
        bean.setTitle("60岁");
        bean.setImage_style("60");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_7);
        bean.setTitle("70岁");
        bean.setImage_style("70");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_age_8);
        bean.setTitle("80岁");
        bean.setImage_style("80");
        list.add(bean);
        imageStyle = list.get(0).getImage_style();
        ToCartoonAdapter adapter = new ToCartoonAdapter(list);
        adapter.setHasStableIds(true);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                imageStyle = list.get(position).getImage_style();
            }
        });
    }

    /**
     * Same picker pattern with three options; each style key equals its title, and the first is
     * the default.
     */
    public final void initStylizationView(){
        List<ToCartoonBean> list = new ArrayList<>();
        ToCartoonBean bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_sea);
        bean.setTitle("海洋");
        bean.setImage_style("海洋");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_hengx);
        bean.setTitle("恒星");
        bean.setImage_style("恒星");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_xingng);
        bean.setTitle("星夜");
        bean.setImage_style("星夜");
        list.add(bean);
        imageStyle = list.get(0).getImage_style();
        ToCartoonAdapter adapter = new ToCartoonAdapter(list);
        adapter.setHasStableIds(true);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                imageStyle = list.get(position).getImage_style();
            }
        });
    }

    /**
     * Two tags toggle independently, and each View's selected flag records its state. Both start
     * selected with a blue stroke. A tap swaps to the grey stroke and hides that tag's tick, or
     * the reverse. The toggles never write imageStyle, so this panel still sends the empty string.
     */
    public final void initRepairView(){
        TextView textView1 = rootView.findViewById(R.id.tv_tag_1);
        TextView textView2 = rootView.findViewById(R.id.tv_tag_2);
        ImageView selected1 = rootView.findViewById(R.id.iv_selected_1);
        ImageView selected2 = rootView.findViewById(R.id.iv_selected_2);
        // The selected flags are set to match the blue backgrounds applied next, so the first tap
        // on each tag deselects it.
        textView1.setSelected(true);
        textView2.setSelected(true);
        textView1.setBackground(createSelectedDrawable(8,"#FFFFFF",1,"#4136F2"));
        textView2.setBackground(createSelectedDrawable(8,"#FFFFFF",1,"#4136F2"));
        textView1.setOnClickListener(v -> {
            if(textView1.isSelected()){
                textView1.setBackground(createUnselectedDrawable(8,"#FFFFFF",1,"#B6B6B6"));
                textView1.setSelected(false);
                selected1.setVisibility(GONE);
            }else {
                textView1.setBackground(createSelectedDrawable(8,"#FFFFFF",1,"#4136F2"));
                textView1.setSelected(true);
                selected1.setVisibility(VISIBLE);
            }
        });
        textView2.setOnClickListener(v -> {
            if(textView2.isSelected()){
                textView2.setBackground(createUnselectedDrawable(8,"#FFFFFF",1,"#B6B6B6"));
                textView2.setSelected(false);
                selected2.setVisibility(GONE);
            }else {
                textView2.setBackground(createSelectedDrawable(8,"#FFFFFF",1,"#4136F2"));
                textView2.setSelected(true);
                selected2.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Sets up a two-way choice. Only the tapped side gets the blue stroke and text while the other
     * is greyed, and imageStyle is set to that side's key. The look before the first tap comes
     * from the layout; only the key defaults to the man option.
     */
    public final void initGenderView(){
        LinearLayout manView = rootView.findViewById(R.id.man_head);
        ImageView manIcon = rootView.findViewById(R.id.iv_sel_man);
        TextView manText = rootView.findViewById(R.id.tv_man);
        LinearLayout womanView = rootView.findViewById(R.id.woman_head);
        ImageView womanIcon = rootView.findViewById(R.id.iv_sel_woman);
        TextView womanText = rootView.findViewById(R.id.tv_woman);
        // Default key, so onMake gets a value before the user taps either side.
        imageStyle = "change_to_man";
        manView.setOnClickListener(v -> {
            manIcon.setBackground(createSelectedDrawable(12,"#FFFFFF",2,"#4136F2"));
            manText.setTextColor(Color.parseColor("#4136F2"));
            womanIcon.setBackground(createUnselectedDrawable(12,"#FFFFFF",2,"#E2E2E2"));
            womanText.setTextColor(Color.parseColor("#8E8E8E"));
            imageStyle = "change_to_man";
        });
        womanView.setOnClickListener(v -> {
            womanIcon.setBackground(createSelectedDrawable(12,"#FFFFFF",2,"#4136F2"));
            womanText.setTextColor(Color.parseColor("#4136F2"));
            manIcon.setBackground(createUnselectedDrawable(12,"#FFFFFF",2,"#E2E2E2"));
            manText.setTextColor(Color.parseColor("#8E8E8E"));
            imageStyle = "change_to_women";
        });
    }


    /**
     * Builds the avatar-frame picker. Two options are always present, and the other four are added
     * only when experience is false. Because the constructor runs this with experience still
     * false, the first list has six entries. Calling setExperience(true) rebuilds it with two,
     * using a new adapter and resetting the choice to "nationalFlag".
     */
    public final void initHeadView(){
        List<ToCartoonBean> list = new ArrayList<>();
        ToCartoonBean bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_head_1);
        bean.setTitle("国旗");
        bean.setImage_style("nationalFlag");
        list.add(bean);
        bean = new ToCartoonBean();
        bean.setImage(R.drawable.icon_head_2);
        bean.setTitle("前兔无量");
        bean.setImage_style("rabbit");
        list.add(bean);
        if(!experience){
            bean = new ToCartoonBean();
            bean.setImage(R.drawable.icon_head_3);
            bean.setTitle("I中国");
            bean.setImage_style("ichina");
            list.add(bean);
            bean = new ToCartoonBean();
            bean.setImage(R.drawable.icon_head_4);
            bean.setTitle("兔然暴富");
            bean.setImage_style("rich");
            list.add(bean);
            bean = new ToCartoonBean();
            bean.setImage(R.drawable.icon_head_5);
            bean.setTitle("财源滚滚");
            bean.setImage_style("getMoney");
            list.add(bean);
            bean = new ToCartoonBean();
            bean.setImage(R.drawable.icon_head_6);
            bean.setTitle("中国加油");
            bean.setImage_style("oil");
            list.add(bean);
        }
        // The first entry is the default in both modes, and at least two entries are always
        // present.
        imageStyle = list.get(0).getImage_style();
        ToCartoonAdapter adapter = new ToCartoonAdapter(list);
        adapter.setHasStableIds(true);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                imageStyle = list.get(position).getImage_style();
            }
        });
    }

    /**
     * Returns one of five fixed prompts at random.
     */
    public final String randomDescription(){
        String[] strings = new String[]{
                "黄昏，高分辨率、色彩生动，超真实，白色长裙，黑色长发",
                "乡村风光，逼真，男孩，手指做出笑脸，黑色短发",
                "海滩上的落日，超现实，小女孩，水手连衣裙，丸子头",
                "夜晚，烟花，4K，小精灵，渐变色眼睛，百褶裙，微笑",
                "海边，优雅的，美人鱼，贝壳发饰，红色卷发"
        };
        // nextInt(5) gives 0 to 4, one index per prompt, so the bound must change whenever the
        // array does.
        return strings[new Random().nextInt(5)];
    }

    public void setOnMakeListener(OnMakeListener onMakeListener){
        this.onMakeListener = onMakeListener;
    }

    /**
     * Stores the flag and rebuilds only the panels that read it. For the other types the flag is
     * stored and no view changes.
     */
    public void setExperience(boolean experience) {
        this.experience = experience;
        if(TextUtils.equals("aiDraw",type)){
            initAiDrawView();
        }
        if(TextUtils.equals("head",type)){
            initHeadView();
        }
    }

    /**
     * Fills the prompt box and locks it against editing. Layouts without et_content give null from
     * findViewById, so the call does nothing there. When the counter watcher is attached, setting
     * the text also updates the counter.
     */
    public void setMsContent(String msContent) {
        EditText editText = rootView.findViewById(R.id.et_content);
        if(editText != null){
            editText.setText(msContent);
            editText.setEnabled(false);
        }
    }

    /**
     * Receives the style key current when tv_shop is pressed, which may be the empty string for
     * panels that never set one.
     */
    public interface OnMakeListener{
        void onMake(String style);
    }
}
