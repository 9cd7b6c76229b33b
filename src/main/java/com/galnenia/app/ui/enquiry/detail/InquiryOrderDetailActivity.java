/*
 * Shows one inquiry order's details as the header of a one-to-one JMessage chat, so the order and
 * the conversation about it scroll together in a single list. The flow runs from intent extras to
 * the presenter's loadOrderDetail, then back through showOrderDetail to bindOrderData, which fills
 * the header and lets updateStatusView pick the sections for the order status. The chat side
 * builds its Conversation in initChatConversation and sends from the emoticon keyboard bar. It
 * also takes messages from picker, camera, location and compose screens through onActivityResult,
 * receives JMessage and EventBus events, and maps keyboard-panel actions from ChatActionEvent to
 * those screens. The steps in initListeners must run in the order written. Fields such as
 * imagePath, contractUrls, orderImageUrls, atUsers and conversation are shared by the order
 * header, the click handlers and the chat callbacks.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.ChatRoomNotificationEvent;
import cn.jpush.im.android.api.event.CommandNotificationEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.app.AppManager;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.custom.NoScrollGridView;
import com.galnenia.app.custom.dialog.CommonDialog;
import com.galnenia.app.jpush.activity.ComposeMessageActivity;
import com.galnenia.app.jpush.activity.SendFileActivity;
import com.galnenia.app.jpush.adapter.ChatListAdapter;
import com.galnenia.app.jpush.common.ChatSession;
import com.galnenia.app.jpush.event.ChatEvent;
import com.galnenia.app.jpush.event.ChatEventType;
import com.galnenia.app.jpush.location.activity.MapLocationActivity;
import com.galnenia.app.jpush.picker.ImagePicker;
import com.galnenia.app.jpush.picker.util.NameGenerator;
import com.galnenia.app.jpush.picker.util.PickResultUtil;
import com.galnenia.app.jpush.picker.util.StorageType;
import com.galnenia.app.jpush.picker.util.StorageUtil;
import com.galnenia.app.jpush.utils.AvatarUtils;
import com.galnenia.app.jpush.utils.ChatPreferences;
import com.galnenia.app.jpush.utils.EmoticonUtils;
import com.galnenia.app.jpush.utils.InputUtils;
import com.galnenia.app.jpush.utils.ToastUtils;
import com.galnenia.app.jpush.utils.camera.core.CameraActivity;
import com.galnenia.app.jpush.utils.camera.core.util.LogUtil;
import com.galnenia.app.jpush.utils.event.ChatActionEvent;
import com.galnenia.app.jpush.utils.file.provider.AuthorityProvider;
import com.galnenia.app.jpush.utils.keyboard.XhsEmoticonsKeyBoard;
import com.galnenia.app.jpush.utils.keyboard.interfaces.EmoticonClickListener;
import com.galnenia.app.jpush.utils.keyboard.utils.KeyboardDisplayUtils;
import com.galnenia.app.jpush.utils.keyboard.widget.FuncLayout;
import com.galnenia.app.jpush.view.ChatAppsView;
import com.galnenia.app.jpush.view.ChatView;
import com.galnenia.app.jpush.view.listview.DropDownListView;
import com.galnenia.app.model.Region;
import com.galnenia.app.ui.adapter.InquiryDetailAdapter;
import com.galnenia.app.ui.adapter.SimplePhotoGridAdapter;
import com.galnenia.app.ui.bean.InquiryImageBean;
import com.galnenia.app.ui.bean.InquiryOrderDetailBean;
import com.galnenia.app.ui.enquiry.add.BigImagePagerActivity;
import com.galnenia.app.ui.enquiry.tab.InquiryOrderTabActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.navigation.ImageHelper;
import com.galnenia.app.util.TimeUtil;
import com.galnenia.app.permission.PermissionHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the click handler for the header buttons, and the listener for the
 * keyboard bar's function panel. The layout is activity_chat, and the order detail layout is
 * inflated separately and added as a list header.
 */
public class InquiryOrderDetailActivity extends BaseActivity<InquiryDetailPresenter> implements InquiryDetailViewContract, View.OnClickListener, FuncLayout.FuncKeyBoardListener {

    /**
     * Defaults to "" when the intent has no "inquiryId" extra; it is passed unchanged to every
     * presenter call.
     */
    private String inquiryId = "";
    /**
     * Holds the payment-proof image location, which may be a URL or a path. It is written by
     * showImages, onActivityResult and bindOrderData, and read by updateStatusView for status 3.
     */
    private String imagePath = "";
    private TextView djckText;
    private String quoteInfoId = "";

    private ImageView uploadPicImage;

    private TextView uploadHintText;
    private TextView uploadFkCardText;


    /**
     * Used only by the jmui_at_me_btn branch of onClick to compute a scroll position.
     */
    private int latestIndex;
    private int topIndex;
    /**
     * Filled from the default display metrics in initWindowAndChat.
     */
    protected int screenWidth;
    protected int screenHeight;
    protected float density;
    protected int densityDpi;
    protected float screenScale;
    protected int fiftyDpPx;
    private String title;

    /**
     * Stays null unless the intent has a "targetId" extra, and a null or empty value skips
     * conversation setup in initChatConversation.
     */
    String targetId;
    String targetAppKey;
    /**
     * With isGroup false and isSingle true, sends request read receipts and the focus listener
     * sends typing commands.
     */
    boolean isGroup = false;
    private boolean keyboardVisible = false;
    boolean isSingle = true;
    ChatView chatView;
    Activity activity;
    Conversation conversation;
    InputMethodManager inputMethodManager;
    Window window;
    XhsEmoticonsKeyBoard ekBar;
    ChatListAdapter chatAdapter;

    DropDownListView lvChat;
    /**
     * Cleared together with atUsers after each single-chat send.
     */
    List<UserInfo> pendingAtUsers = new ArrayList<>();
    boolean hasAtMention = false;
    /**
     * Created lazily by result code 31 and used by the send button to build a mention message
     * whenever it is non-null.
     */
    List<UserInfo> atUsers;

    /**
     * Holds the activity weakly, so messages still queued after the activity is gone are dropped
     * rather than keeping it alive.
     */
    final ActivityHandler mHandler = new ActivityHandler(this);
    boolean atAll = false;
    EmoticonClickListener keyboardListener = new InputActionListener(this);

    private ChatListAdapter.AdapterListener adapterListener = new MessageLongClickListener(this);
    private InquiryDetailAdapter orgDetailAdapter;

    private LinearLayout dbjContainer;
    private TextView orderNumberText;
    private TextView orderStatusText;
    private TextView orderContentText;
    private NoScrollGridView imageGrid;
    List<InquiryOrderDetailBean.DataBean.OrderImagesBean> orderImages = new ArrayList<>();
    private TextView deliveryAddressText;
    private TextView deliveryDateText;
    private TextView orderTimeText;

    private LinearLayout inquiryDetailsContainer;
    private IRecyclerView inquiryDetailsList;
    private TextView inquiryTimeText;
    private TextView remarkText;
    private TextView detailsAddressText;
    private TextView detailsDateText;
    private LinearLayout quotedContainer;

    private IRecyclerView quotedList;

    private TextView watchQuoteText;
    private LinearLayout unpaidContainer;
    private ImageView emptyDfkImage;


    private NoScrollGridView contractGridView;
    /**
     * Image URLs of the order, appended by bindOrderData and opened by the tv_watch_bj click.
     */
    private List<String> orderImageUrls = new ArrayList<>();
    /**
     * Contract file URLs, appended by bindOrderData, shown in the contract grid and opened by the
     * tv_djck click.
     */
    private List<String> contractUrls = new ArrayList<>();


    @Override
    protected IView getView() {
        return this;
    }

    /**
     * Styles the toolbar only, with a white back icon, the inquiry-order title and a
     * primary-colour background.
     */
    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.inquiry_order_detail,R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);
    }

    /**
     * Does all setup, because the base class calls this hook. readIntentExtras must run first: it
     * sets activity, which initWindowAndChat dereferences, and it sets targetId and inquiryId,
     * which later steps read.
     */
    @Override
    protected void initListeners() {
        readIntentExtras();
        initWindowAndChat();
        initListView();

        // Starts the network load early. The result arrives later in showOrderDetail or showError,
        // and both dismiss the loading indicator shown here.
        loadOrderDetail();
        initChatInputListeners();
        initChatConversation();

        // Wires click listeners onto header views, so it depends on bindViews having run inside
        // initListView.
        initPresenter();
    }

    /**
     * Inflates the order-detail layout without a parent and binds every header field from it. The
     * views are therefore reachable only through the field references, not through findViewById on
     * the activity.
     */
    private void initListView() {
        View view = getLayoutInflater().inflate(R.layout.activity_inquiry_order_detail,null);
        bindViews(view);
        // Adds the order detail as a list header, which makes it scroll away with the chat
        // messages.
        lvChat.addHeaderView(view);
        lvChat.setAdapter(chatAdapter);
        lvChat.setOnScrollListener(new ChatScrollListener(this));

    }

    /**
     * Called when the keyboard bar's function panel opens; the new height is ignored and the list
     * is moved to its last item.
     */
    @Override
    public void onFuncPop(int height) {

        scrollToBottom();
    }

    /**
     * Handles only messages whose what is 4131, by loading earlier chat history and restoring the
     * list position. Any other code is ignored.
     */
    static class ActivityHandler extends Handler {
        private final WeakReference<InquiryOrderDetailActivity> activityRef;

        public ActivityHandler(InquiryOrderDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Returns early if the activity has already been collected, so a late message cannot
            // touch released views.
            InquiryOrderDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // After loading history, the adapter offset is the number of rows added above.
                // Selecting that index, adjusted by the header height on Lollipop and later, keeps
                // the previously first message in place instead of jumping to the top.
                case 4131:
                    activity.chatAdapter.loadHistory();
                    activity.chatView.getListView().onDropDownComplete();
                    if (activity.chatAdapter.hasLoadedHistory()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity.chatView.getListView().setSelectionFromTop(activity.chatAdapter.getOffset(), activity.chatView.getListView().getHeaderHeight());
                        } else {
                            activity.chatView.getListView().setSelection(activity.chatAdapter.getOffset());
                        }

                        // Rebases the adapter's start index so that the next drop-down load
                        // continues from the new oldest message.
                        activity.chatAdapter.refreshStartPosition();
                    } else {
                        // If no history was loaded, the list is pinned to the top.
                        activity.chatView.getListView().setSelection(0);
                    }
                    // Passes the same offset to the list so it knows how many rows were inserted.
                    activity.chatView.getListView().setOffset(activity.chatAdapter.getOffset());
                    break;
            }
        }
    }

    /**
     * Registers for both event systems and records display metrics. The JMessageClient and
     * EventBus registrations made here are removed in onDestroy.
     */
    private void initWindowAndChat() {
        // The isRegistered guard prevents EventBus from throwing on a second registration of the
        // same subscriber.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Enables the onEvent and onEventMainThread methods below for chat, offline, command,
        // login and receipt events.
        JMessageClient.registerEventReceiver(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Scales against a 720x1280 reference and takes the smaller ratio so content fits both
        // ways. For example, 1080x2340 gives min(1.5, 1.83) = 1.5.
        screenScale = Math.min(screenWidth / 720f, screenHeight / 1280f);
        // Converts 50 dp to pixels. At density 3.0 this is 150 px, and the cast truncates
        // fractions.
        fiftyDpPx = (int) (50 * density);
        chatView = (ChatView) this.findViewById(R.id.chat_view);
        chatView.init(density, densityDpi);
        window = getWindow();
        // Uses the activity field set in readIntentExtras, which is why that method runs first.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        chatView.setListeners(this);

    }


    /**
     * Builds the single conversation for targetId and attaches it and its adapter to chatView. It
     * is called once during setup and again from onResume when ChatPreferences asks for a refresh.
     */
    private void initChatConversation() {
        EmoticonUtils.initEditText(ekBar.getEtChat());
        Intent intent = getIntent();

        initKeyboard();
        // With no targetId, neither conversation nor chatAdapter is created here, and the null
        // values are passed on to chatView below.
        if (!TextUtils.isEmpty(targetId)) {
            isSingle = true;
            chatView.setChatTitle(title);
            conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
            // A conversation that does not exist locally yet is created, so the first message to a
            // new contact has somewhere to go.
            if (conversation == null) {

                conversation = Conversation.createSingleConversation(targetId, targetAppKey);

            }
            if (conversation != null) {
                chatAdapter = new ChatListAdapter(activity, conversation, adapterListener);
            }
        }


        // Prefills the input with the "draft" intent extra. An absent extra becomes "", which
        // leaves the input untouched.
        String draft = "";
        if (intent != null) {
            draft = intent.getStringExtra("draft") == null ? "" : intent.getStringExtra("draft");
        }
        if (draft != null && !TextUtils.isEmpty(draft)) {
            ekBar.getEtChat().setText(draft);
        }

        // Drop-down on the list goes to ChatDropDownListener, which is tied to this activity the
        // same way as the other helper listeners.
        chatView.setChatListAdapter(chatAdapter);
        chatView.getListView().setOnDropDownListener(new ChatDropDownListener(this));
        chatView.setToBottom();
        chatView.setConversation(conversation);
    }

    /**
     * Watches typing and focus in the input and hides the keyboard when the message list is
     * touched.
     */
    private void initChatInputListeners() {
        ekBar.getEtChat().addTextChangedListener(new ChatInputWatcher(this));
        ekBar.getEtChat().setOnFocusChangeListener((v, hasFocus) -> {
            // Sends a transparent command to the peer: a typing notice while the input has focus
            // and an empty message when it loses focus. The command is sent only in single chats.
            String command = hasFocus ? "{\"type\": \"input\",\"content\": {\"message\": \"对方正在输入\"}}" : "{\"type\": \"input\",\"content\": {\"message\": \"\"}}";
            if (isSingle) {
                JMessageClient.sendSingleTransCommand(targetId, null, command, new TypingCommandCallback(this));
            }
        });
        // Moving focus to the list before hiding the keyboard takes it away from the input, which
        // also triggers the empty typing command above.
        chatView.getChatListView().setOnTouchListener((v, event) -> {
            chatView.getChatListView().setFocusable(true);
            chatView.getChatListView().setFocusableInTouchMode(true);
            chatView.getChatListView().requestFocus();
            InputUtils.hideKeyboard(activity);
            // Returning false leaves the touch unconsumed, so the list still scrolls and clicks
            // normally.
            return false;
        });
    }


    /**
     * Copies only the extras that are present, so missing ones keep their defaults: "" for
     * inquiryId and null for targetId, targetAppKey and title.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("inquiryId") != null) {
                inquiryId = intent.getStringExtra("inquiryId");
            }
            if (intent.getStringExtra("targetId") != null) {
                targetId = intent.getStringExtra("targetId");
            }
            if (intent.getStringExtra("targetAppKey") != null) {
                targetAppKey = intent.getStringExtra("targetAppKey");
            }
            if (intent.getStringExtra("conv_title") != null) {
                title = intent.getStringExtra("conv_title");
            }

        }
        // Must run before initWindowAndChat, which reads activity.
        activity = this;
    }

    /**
     * Installs the emoticon adapter and the apps panel, keeps the list at the bottom when the
     * input resizes, and defines how the send button builds and sends a text message.
     */
    private void initKeyboard() {
        ekBar.setAdapter(EmoticonUtils.createAdapter(this, keyboardListener));
        ekBar.addFuncKeyBoardListener(this);
        ChatAppsView xhsEmoticonsKeyboardDemoListener = new ChatAppsView(this);
        ekBar.addFuncView(xhsEmoticonsKeyboardDemoListener);

        ekBar.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> scrollToBottom());

        // The send path chooses between an at-all message, a mention message built from atUsers,
        // and a plain message, then sends it and clears the input.
        ekBar.getBtnSend().setOnClickListener(v -> {
            Message msg;
            String content = ekBar.getEtChat().getText().toString();
            scrollToBottom();
            // An empty input sends nothing; the list has already been scrolled to the bottom
            // above.
            if (content.equals("")) {
                return;
            } else {
                TextContent textContent = new TextContent(content);
                // atAll is consumed by one send and reset here, while atUsers is only cleared
                // after a single-chat send.
                if (atAll) {
                    msg = conversation.createSendMessageAtAllMember(textContent, null);
                    atAll = false;
                } else if (atUsers != null) {
                    msg = conversation.createSendMessage(textContent, atUsers, null);
                } else {
                    LogUtil.log("InquiryOrderDetailActivity", "create send message conversation = " + conversation + "==content==" + textContent.toString());
                    msg = conversation.createSendMessage(textContent);
                }
            }

            // Single chats ask for read receipts. The message is added to the list only when the
            // logged-in user has a non-empty user name, but the input is cleared in either case.
            if (!isGroup) {
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(msg, options);
                String displayName = "";
                if (JMessageClient.getMyInfo() != null && JMessageClient.getMyInfo().getUserName() != null) {
                    displayName = JMessageClient.getMyInfo().getUserName();
                }
                if (!TextUtils.isEmpty(displayName)) {
                    chatAdapter.addSentMessage(msg);
                }

                ekBar.getEtChat().setText("");
                if (atUsers != null) {
                    atUsers.clear();
                }
                if (pendingAtUsers != null) {
                    pendingAtUsers.clear();
                }
            } else {
                // Group sends request no receipt, add the message with addMessageToList, and leave
                // atUsers untouched.
                JMessageClient.sendMessage(msg);
                chatAdapter.addMessageToList(msg);
                ekBar.getEtChat().setText("");
            }


        });
        ekBar.getVoiceOrText().setOnClickListener(new VoiceOrTextClickListener(this));

    }


    /**
     * Builds a writable temp path with a random name and a .jpg extension for the image picker's
     * output.
     */
    private String createTempImagePath() {
        return StorageUtil.getWritePath(NameGenerator.randomName() + ".jpg",
                StorageType.TYPE_TEMP);
    }


    /**
     * Re-enters the single conversation, which onPause left, and replays each message in
     * ChatSession.pendingMessages into the adapter before redrawing.
     */
    @Override
    protected void onResume() {
        if (isSingle && !TextUtils.isEmpty(targetId)) {
            JMessageClient.enterSingleConversation(targetId, targetAppKey);
        }
        List<Message> messageList = ChatSession.pendingMessages;
        if (null != messageList && messageList.size() > 0) {
            for (Message message : ChatSession.pendingMessages) {
                chatAdapter.updateMessage(message);
            }
        }
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }

        // The refresh flag is cleared only after the conversation is rebuilt, so one request
        // causes exactly one rebuild. Group chats clear it without rebuilding.
        if (ChatPreferences.isRefreshNeeded()) {

            if (!isGroup) {
                initChatConversation();
            }

            ChatPreferences.setRefreshNeeded(false);
        }
        super.onResume();
    }


    /**
     * In full-screen mode the keyboard bar sees key events first, so it can handle them, such as
     * closing its panel. Only events it does not consume reach the normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyboardDisplayUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.handleKeyEvent(event);
            if (!isConsume) {
                return super.dispatchKeyEvent(event);
            }
            return isConsume;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Every lookup uses the inflated header view; these ids are not searched in the activity's own
     * layout.
     */
    private void bindViews(View headView) {
        dbjContainer = (LinearLayout) headView.findViewById(R.id.ll_dbj_container);
        orderNumberText = (TextView) headView.findViewById(R.id.tv_inquiry_order_number);
        orderStatusText = (TextView) headView.findViewById(R.id.tv_inquiry_order_status);
        orderContentText = (TextView) headView.findViewById(R.id.tv_inquiry_order_content);
        imageGrid = (NoScrollGridView) headView.findViewById(R.id.gridview);
        deliveryAddressText = (TextView) headView.findViewById(R.id.tv_goods_delivery_address);
        deliveryDateText = (TextView) headView.findViewById(R.id.tv_goods_delivery_date);
        orderTimeText = (TextView) headView.findViewById(R.id.tv_inquiry_order_time);

        inquiryDetailsContainer = (LinearLayout) headView.findViewById(R.id.ll_dbj_container_inquiry_details);
        inquiryDetailsList = (IRecyclerView) headView.findViewById(R.id.irc);
        inquiryTimeText = (TextView) headView.findViewById(R.id.tv_time_inquiry_details);
        remarkText = (TextView) headView.findViewById(R.id.tv_bz);
        detailsAddressText = (TextView) headView.findViewById(R.id.tv_goods_delivery_address_inquiry_details);
        detailsDateText = (TextView) headView.findViewById(R.id.tv_goods_delivery_date_inquiry_details);


        quotedContainer = (LinearLayout) headView.findViewById(R.id.ll_ybj_container_inquiry_details);
        quotedList = (IRecyclerView) headView.findViewById(R.id.irc_ybj);

        watchQuoteText = (TextView) headView.findViewById(R.id.tv_watch_bj);

        unpaidContainer = (LinearLayout) headView.findViewById(R.id.ll_dfk_container);
        emptyDfkImage = (ImageView) headView.findViewById(R.id.iv_empty_dfk);
        contractGridView = (NoScrollGridView) headView.findViewById(R.id.gridview_dfk);

        djckText = (TextView) headView.findViewById(R.id.tv_djck);
        uploadHintText = (TextView) headView.findViewById(R.id.tv_upload_pic);
        uploadPicImage = (ImageView) headView.findViewById(R.id.iv_upload_pic);

        uploadFkCardText = (TextView) headView.findViewById(R.id.tv_upload_fk_card);
    }

    /**
     * The presenter reports back through showOrderDetail or showError. If presenter is null, the
     * loading indicator stays shown.
     */
    private void loadOrderDetail() {
        showLoading();
        if (presenter != null) {
            presenter.loadOrderDetail(inquiryId);
        }
    }

    /**
     * Only sets click listeners, despite the name. The four views come from bindViews, so this
     * must run after initListView.
     */
    public void initPresenter() {
        watchQuoteText.setOnClickListener(this);
        djckText.setOnClickListener(this);
        uploadPicImage.setOnClickListener(this);
        uploadFkCardText.setOnClickListener(this);
    }

    /**
     * The activity's layout is the chat screen, and the order detail exists only as the list
     * header added in initListView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getStatusBarAttr() {
        return R.attr.colorPrimary;
    }
    @Override
    public void onFuncClose() {

    }

    /**
     * Dismisses loading, closes every activity tracked by AppManager, and opens
     * InquiryOrderTabActivity with extra "pos" set to 6.
     */
    public void bindPresenter() {
        dismissLoading();
        AppManager.getInstance().finishAll();
        Intent intent = new Intent();
        intent.putExtra("pos", 6);
        ActivityLauncher.startActivity(this, InquiryOrderTabActivity.class, intent, false, -1);
    }

    /**
     * Presenter success callback for the order detail; it hides the loading indicator and fills
     * the header.
     */
    public void showOrderDetail(List<InquiryOrderDetailBean.DataBean> dataBeans) {
        dismissLoading();
        bindOrderData(dataBeans);
    }

    /**
     * Uses the first returned file URL when there is one; otherwise the previous imagePath is
     * loaded again. img_xj is shown while loading and on failure.
     */
    public void showImages(List<InquiryImageBean.DataBean> data) {
        dismissLoading();
        if (data != null && data.size() > 0 && data.get(0) != null && data.get(0).getFileurl() != null) {
            imagePath = data.get(0).getFileurl();
        }
        DrawableTypeRequest<String> builder = Glide.with(this).load(imagePath);
        builder.placeholder(R.drawable.img_xj);
        builder.error(R.drawable.img_xj);
        builder.into(uploadPicImage);
    }

    public void showError(String msg) {
        dismissLoading();
    }


    /**
     * Two independent switches run in turn: the first on requestCode, then one on resultCode. A
     * single result can therefore be handled by both.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 1 returns a picked image Uri. It is cached through ImageHelper and uploaded
            // as the payment proof; an empty cached path skips the upload.
            case 1:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    imagePath = ImageHelper.cacheUserHeadImage(this, uri);
                    if (!TextUtils.isEmpty(imagePath)) {
                        File file = new File(imagePath);
                        uploadImage(file);
                    }
                }
                break;
            // Request 0 carries no data to read, and a cancel leaves imagePath unchanged.
            case 0:
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                // Every result of this request is read from the same fixed file in
                // AppConfig.IMAGE_DIR.
                File f = new File(AppConfig.IMAGE_DIR, "userheadImage.png");
                Uri uri;

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, AuthorityProvider.getAuthority(this), f);
                } else {
                    uri = Uri.fromFile(f);
                }
                imagePath = ImageHelper.cacheUserHeadImage(this, uri);
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    uploadImage(file);
                }
                break;
            // Request 4 is the image picker started by chat action 1, and only results flagged
            // "from_local" are sent.
            case 4:
                handleImageResult(requestCode, data);
                break;
            // Request 17 is ComposeMessageActivity, started by chat action 7. Its message arrives
            // as JSON and is shown only in group mode with RESULT_OK.
            case 17:

                if (resultCode == RESULT_OK && isGroup) {

                    String msg_json = data.getStringExtra("msg_json");
                    if (null != msg_json) {
                        Message msg = Message.fromJson(msg_json);
                        if (msg != null) {

                            chatAdapter.addMessageToList(msg);
                            chatAdapter.notifyDataSetChanged();
                        }
                    }
                }

                break;
        }
        // Result codes come from the chat sub-screens and are handled whatever the request code
        // was. Several cases read data without a null check.
        switch (resultCode) {
            // Result 15 updates the chat title, and clears the shown messages if "deleteMsg" is
            // true.
            case 15:

                String groupTitle = data.getStringExtra("conv_title");
                chatView.setChatTitle(groupTitle);
                if (data.getBooleanExtra("deleteMsg", false)) {

                    chatAdapter.clearMessages();
                }
                break;
            // Result 99 is CameraActivity's photo. The file at "take_photo" is decoded to a
            // Bitmap, and the image content is built asynchronously and handed to
            // PhotoImageContentCallback.
            case 99:
                if (null != data) {
                    String path_take_photo = data.getStringExtra("take_photo");

                    Bitmap bitmap = BitmapFactory.decodeFile(path_take_photo);
                    ImageContent.createImageContentAsync(bitmap, new PhotoImageContentCallback(this));
                }
                break;
            // Result 88 sends a video as a file message. Any failure, such as a missing file, is
            // caught and only printed, so nothing is sent.
            case 88:
                if (data != null) {
                    String path = data.getStringExtra("video");
                    try {
                        FileContent fileContent = new FileContent(new File(path));
                        // The "video" extra set to "mp4" marks this file content for the adapter.
                        fileContent.setStringExtra("video", "mp4");

                        Message msg = conversation.createSendMessage(fileContent);
                        appendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Result 25 sends a location with read receipt. Missing coordinates or zoom default to
            // 0.
            case 25:
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                int zoom = data.getIntExtra("mapview", 0);
                String address = data.getStringExtra("street");
                String path = data.getStringExtra("path");
                MessageContent content = new LocationContent(latitude, longitude, zoom, address);
                content.setStringExtra("path", path);
                Message locationMsg = conversation.createSendMessage(content);
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(locationMsg, options);
                chatAdapter.addSentMessage(locationMsg);
                // customMsg uses -1 to mean absent; any other value is a local message id to show
                // as well.
                int customMsg = data.getIntExtra("customMsg", -1);
                if (-1 != customMsg) {
                    Message msg = conversation.getMessage(customMsg);
                    chatAdapter.addMessageToList(msg);
                }

                chatView.setToBottom();
                break;
            // Result 27 delivers a JSON list of messages, and each one is shown as sending and
            // scrolled to.
            case 27:
                String json = data.getStringExtra("msg_list_json");

                if (null != json) {
                    List<Message> msgs = Message.fromJsonToCollection(json);
                    for (Message message : msgs) {
                        appendMessage(message);
                    }
                }

                break;
            // Result 31 adds one group member mention; it returns at once in single chats.
            case 31:
                if (isSingle) {
                    return;
                }
                // Looks up the member by the returned id and app key in the group info, which
                // requires the conversation target to be a GroupInfo.
                UserInfo userInfo = ((GroupInfo) conversation.getTargetInfo()).getGroupMemberInfo(data.getStringExtra("targetId"), data.getStringExtra("targetAppKey"));
                if (atUsers == null) {
                    atUsers = new ArrayList<>();
                }
                atUsers.add(userInfo);
                hasAtMention = true;
                String name = data.getStringExtra("name");
                ekBar.getEtChat().appendMention(name);
                ekBar.getEtChat().setSelection(ekBar.getEtChat().getText().length());
                break;
            // Result 32 sets atAll from the "atall" extra. Only when it is true is the at-all text
            // and a space appended and the cursor moved to the end.
            case 32:
                atAll = data.getBooleanExtra("atall", false);
                hasAtMention = true;
                if (!atAll) {
                    return;
                }
                String atAllText = ekBar.getEtChat().getText().toString();
                ekBar.getEtChat().setText(atAllText + "所有成员" + " ");
                ekBar.getEtChat().setSelection(ekBar.getEtChat().getText().length());
                break;

            default:
                break;


        }

    }

    /**
     * Adds a message in sending state and scrolls the chat view to the bottom.
     */
    void appendMessage(Message msg) {
        chatAdapter.addSendingMessage(msg);
        chatView.setToBottom();
    }

    /**
     * Leaves the active conversation and resets the keyboard bar; onResume re-enters.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JMessageClient.exitConversation();
        ekBar.reset();
    }

    @Override
    public void onBackPressed() {
        exitChat();
    }

    /**
     * Handles the order-header buttons and the chat title bar's at-me and return buttons.
     */
    @Override
    public void onClick(View view) {
        // Reports every click to the Jiguang analytics agent before it is handled.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {

            // Opens the contract images at index 0, and does nothing when there are none.
            case R.id.tv_djck:
                if (contractUrls != null && contractUrls.size() > 0) {
                    BigImagePagerActivity.start(this, contractUrls, 0);
                }

                break;


            // Opens the order images at index 0 when orderImageUrls is not empty.
            case R.id.tv_watch_bj:
                if (orderImages != null && orderImageUrls.size() > 0) {
                    BigImagePagerActivity.start(this, orderImageUrls, 0);
                }
                break;

            // Converts the latest message id into a list position, using at least 18 as the
            // window. For example, with topIndex 5 and latest id 20: latestIndex 10 gives 5 + 18 -
            // 20 = 3, and latestIndex 30 gives 5 + 30 - 20 = 15.
            case R.id.jmui_at_me_btn:
                if (latestIndex < 18) {
                    int position = topIndex + 18 - conversation.getLatestMessage().getId();
                    chatView.setToPosition(position);
                } else {
                    int position = topIndex + latestIndex - conversation.getLatestMessage().getId();
                    chatView.setToPosition(position);
                }

                break;
            case R.id.jmui_return_btn:
                exitChat();
                break;
            // Asks for phone-state, storage and camera permissions together;
            // UploadPermissionCallback receives the outcome.
            case R.id.iv_upload_pic:
                String[] permissionArrays = new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                PermissionHelper.request(this, new UploadPermissionCallback(this), permissionArrays);
                break;
            // Asks for confirmation before the receive step is sent to the presenter.
            case R.id.tv_upload_fk_card:
                showConfirmReceiveDialog();
                break;
            default:

                break;
        }

    }



    /**
     * Hands a local picker result to PickResultUtil, and PickedImageCallback receives the chosen
     * images.
     */
    private void pickLocalImage(Intent data) {
        PickResultUtil.handle(this, data, new PickedImageCallback(this));
    }

    /**
     * Static so that helper classes holding an activity reference can reach the private
     * sendImageFile.
     */
    static void sendEmoticon(InquiryOrderDetailActivity activity, String icon) {
        activity.sendImageFile(icon);
    }

    /**
     * Static entry that closes the screen through closeScreen.
     */
    static void handleResult(InquiryOrderDetailActivity activity) {
        activity.closeScreen();
    }

    /**
     * Calls the base onBackPressed directly, bypassing this class's override, which would run
     * exitChat again.
     */
    private void closeScreen() {
        super.onBackPressed();
    }

    private void sendImageFile(String path) {
        // drop the 7-character URI scheme prefix
        path = path.substring(7);
        // Image content is built off the calling thread, and LocalImageContentCallback gets the
        // result.
        ImageContent.createImageContentAsync(new File(path), new LocalImageContentCallback(this));
    }


    /**
     * Sends the file to the presenter as the payment proof for inquiryId, with the loading
     * indicator shown.
     */
    private void uploadImage(File file){
        showLoading();
        if (presenter != null) {
            presenter.uploadPayCredit(inquiryId, file);
        }

    }

    /**
     * Adds a label row at index 0 of the caller's list and shows it in the inquiry-details list. A
     * null or empty list hides the view.
     */
    private void showInquiryDetailsList(List<InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean> inquiryDetailsBeanList) {


        if (inquiryDetailsBeanList != null && inquiryDetailsBeanList.size() > 0) {
            // The label row has requirenum 0 and empty unit and remarks, so it renders as column
            // headings above the data rows.
            InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean bean = new InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean();
            bean.setMode("型号");
            bean.setSpec("规格");
            bean.setVoltage("电压");
            bean.setRequirenum(0);
            bean.setUnit("");
            bean.setRemarks("");
            bean.setStandtype("标准");
            // Inserting into the passed list means each call adds one more label row to it.
            inquiryDetailsBeanList.add(0, bean);
            inquiryDetailsList.setVisibility(View.VISIBLE);
            inquiryDetailsList.setLayoutManager(new LinearLayoutManager(this));
            // orgDetailAdapter is shared with showQuotedDetailsList, so it holds whichever list
            // was shown last.
            orgDetailAdapter = new InquiryDetailAdapter(this, inquiryDetailsBeanList);
            inquiryDetailsList.setAdapter(orgDetailAdapter);
        } else {
            inquiryDetailsList.setVisibility(View.GONE);
        }

    }

    /**
     * Same as showInquiryDetailsList but for the quoted list view, with the same label row at
     * index 0.
     */
    private void showQuotedDetailsList(List<InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean> quotedDetailBeanList) {
        if (quotedDetailBeanList != null && quotedDetailBeanList.size() > 0) {
            InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean bean = new InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean();
            bean.setMode("型号");
            bean.setSpec("规格");
            bean.setVoltage("电压");
            bean.setRequirenum(0);
            bean.setUnit("");
            bean.setRemarks("");
            bean.setStandtype("标准");
            quotedDetailBeanList.add(0, bean);
            quotedList.setVisibility(View.VISIBLE);
            quotedList.setLayoutManager(new LinearLayoutManager(this));
            orgDetailAdapter = new InquiryDetailAdapter(this, quotedDetailBeanList);
            quotedList.setAdapter(orgDetailAdapter);
        } else {
            quotedList.setVisibility(View.GONE);
        }
    }

    /**
     * Reads only the first data bean, fills the header fields from it with "" or 0 for missing
     * values, and then switches visibility by status.
     */
    private void bindOrderData(List<InquiryOrderDetailBean.DataBean> dataBeans) {


        List<InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean> inquiryDetailsBeanList = new ArrayList<>();
        String inquiryNo = "";
        int status = 0;
        String orderStatusStr = "";
        String orgindetail = "";

        long createDate = 0;
        String id = "";
        String deliveryAddress = "";
        String deliverDate = "";
        String remark = "";
        // With null or empty data every text falls back to "", status stays 0, and
        // updateStatusView then hides all status sections.
        if (dataBeans != null && dataBeans.size() > 0 && dataBeans.get(0) != null) {
            InquiryOrderDetailBean.DataBean dataBean = dataBeans.get(0);

            if (dataBean.getOrder() != null) {
                status = dataBean.getOrder().getStatus();
                if (dataBean.getOrder().getInquiryno() != null) {
                    inquiryNo = dataBean.getOrder().getInquiryno();
                }

                if (dataBean.getOrder().getOrgindetail() != null) {
                    orgindetail = dataBean.getOrder().getOrgindetail();
                }

                if (0 != (dataBean.getOrder().getCreatedate())) {
                    createDate = dataBean.getOrder().getCreatedate();
                }

                if (dataBean.getOrder().getId() != null) {
                    id = dataBean.getOrder().getId();
                }

                // Built from region codes resolved to names; see buildFullAddress.
                deliveryAddress = buildFullAddress(dataBean);
            }


            if (dataBean.getOrderStatusStr() != null) {
                orderStatusStr = dataBean.getOrderStatusStr();
            }

            // Contract and order image URLs are appended to the field lists; the lists are not
            // cleared first.
            if (dataBean.getContracts() != null && dataBean.getContracts().size() > 0 &&
                    dataBean.getContracts().get(0) != null && (dataBean.getContracts().get(0).getFileurl() != null)) {
                for (int i1 = 0; i1 < dataBean.getContracts().size(); i1 ++) {
                    contractUrls.add(dataBean.getContracts().get(i1).getFileurl());
                }

            }

            // The payment-proof URL from the order replaces any earlier imagePath and is shown by
            // updateStatusView when the status is 3.
            if (dataBean.getPayCreditImages() != null) {
                imagePath = dataBean.getPayCreditImages();
            }

            if (dataBean.getOrderImages() != null && dataBean.getOrderImages().size() > 0 &&
                    dataBean.getOrderImages().get(0) != null && (dataBean.getOrderImages().get(0).getImageurl() != null)) {
                for (int i1 = 0; i1 < dataBean.getOrderImages().size(); i1 ++) {
                    orderImageUrls.add(dataBean.getOrderImages().get(i1).getImageurl());
                }

            }

            if (TextUtils.isEmpty(deliveryAddress) && dataBean.getOrder().getDeliveryadddetail() != null) {
                deliveryAddress = dataBean.getOrder().getDeliveryadddetail();
            }

            if (dataBean.getOrderDeliverDateStr() != null) {
                deliverDate = dataBean.getOrderDeliverDateStr();
            }



            if (dataBean.getOrgInquiryDetails() != null) {
                inquiryDetailsBeanList.addAll(dataBean.getOrgInquiryDetails());


            }

            if (inquiryDetailsBeanList.size() > 0) {
                for (int i = 0; i < inquiryDetailsBeanList.size(); i++) {
                    if (i != 0 && i < (inquiryDetailsBeanList.size() - 1)) {
                        remark = remark + "\n";
                    }
                    remark = remark + inquiryDetailsBeanList.get(i).getRemarks();
                }
            }

            // Kept in a field; it is not read elsewhere in this class.
            if (dataBean.getQuotedInfos() != null && dataBean.getQuotedInfos().getQuoteInfoId() != null) {
                quoteInfoId = dataBean.getQuotedInfos().getQuoteInfoId();
            }

        }


        orderNumberText.setText(inquiryNo);
        orderStatusText.setText(orderStatusStr);
        orderContentText.setText(orgindetail);
        // The order image grid is hidden when there are no URLs; its adapter is built with 9 as
        // its count argument.
        if (orderImageUrls.size() > 0) {
            imageGrid.setVisibility(View.VISIBLE);
            SimplePhotoGridAdapter gridAdapter = new SimplePhotoGridAdapter(this, 9, null);
            imageGrid.setAdapter(gridAdapter);
            gridAdapter.a(orderImageUrls);
        } else {
            imageGrid.setVisibility(View.GONE);
        }

        deliveryAddressText.setText(deliveryAddress);
        deliveryDateText.setText(deliverDate);
        // A missing create date stays 0 and is still formatted.
        orderTimeText.setText(TimeUtil.formatDateTime(createDate));


        // Status 1 shows the detail rows in the inquiry list and status 2 in the quoted list. Both
        // draw from the same detail list, so only one label row is ever inserted.
        if (status == 1) {
            showInquiryDetailsList(inquiryDetailsBeanList);
        }

        inquiryTimeText.setText(deliverDate);
        if (!TextUtils.isEmpty(remark)) {
            remarkText.setText(remark);
        }
        detailsAddressText.setText(deliveryAddress);
        detailsDateText.setText(deliverDate);


        if (status == 2) {
            showQuotedDetailsList(inquiryDetailsBeanList);
        }

        // The contract grid and the empty image are shown in turn: one becomes visible and the
        // other gone.
        if (contractUrls.size() > 0) {
            contractGridView.setVisibility(View.VISIBLE);
            emptyDfkImage.setVisibility(View.GONE);
            SimplePhotoGridAdapter adapter = new SimplePhotoGridAdapter(this, 3, null);
            contractGridView.setAdapter(adapter);
            adapter.a(contractUrls);
        } else {
            contractGridView.setVisibility(View.GONE);
            emptyDfkImage.setVisibility(View.VISIBLE);
        }


        // Runs last, so section visibility always matches the status just read, overriding any
        // earlier visibility changes.
        updateStatusView(status, imagePath);


    }

    /**
     * Resolves up to four region codes through the region repository, taking getCity() of the
     * first match at each level. It joins the names with a space after each, then appends the
     * detail address.
     */
    private String buildFullAddress(InquiryOrderDetailBean.DataBean dataBean) {
        String province = "";
        String city = "";
        String street = "";
        String town = "";
        String provinceName = "";
        String cityName = "";
        String streetName = "";
        String townName = "";
        String fullAddress = "";

        // region codes are looked up level by level; the names are only used for display
        if (dataBean.getOrder().getDeliveryprovince() != null) {
            province = dataBean.getOrder().getDeliveryprovince();
            // A missing code stays "" and is still passed to the lower levels' lookups.
            List<Region> provinceList = AppApplication.getInstance().getRegionRepository().findByProvince(province);
            if (provinceList != null && provinceList.size() > 0) {
                provinceName = provinceList.get(0).getCity();
            } else {
                provinceName = "";
            }
        }

        if (dataBean.getOrder().getDeliverycity() != null) {
            city = dataBean.getOrder().getDeliverycity();
            // Each lower level is looked up under the codes of all higher levels, so the same city
            // code under another province does not match.
            List<Region> cityList = AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(province, city);
            if (cityList != null && cityList.size() > 0) {
                cityName = cityList.get(0).getCity();
            } else {
                cityName = "";
            }
        }

        if (dataBean.getOrder().getDeliverystreet() != null) {
            street = dataBean.getOrder().getDeliverystreet();
            List<Region> streetList = AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(province, city, street);
            if (streetList != null && streetList.size() > 0) {
                streetName = streetList.get(0).getCity();
            } else {
                streetName = "";
            }
        }

        if (dataBean.getOrder().getDeliverytown() != null) {
            town = dataBean.getOrder().getDeliverytown();
            List<Region> townList = AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(province, city, street, town);
            if (townList != null && townList.size() > 0) {
                townName = townList.get(0).getCity();
            } else {
                townName = "";
            }
        }

        // Empty levels leave doubled spaces. For example, names "A", "B", "" and "D" with detail
        // "No.1" give "A B  D No.1".
        fullAddress = provinceName + " " + cityName + " " + streetName + " " + townName + " " ;
        if (dataBean.getOrder().getDeliveryadddetail() != null) {
            fullAddress = fullAddress + dataBean.getOrder().getDeliveryadddetail();
        }
        return fullAddress;
    }


    /**
     * Saves a draft event, tidies the conversation and closes the screen. Without a conversation
     * it just finishes.
     */
    private void exitChat() {
        if (null != conversation) {
            // Clears the unread count before leaving, so the conversation list sees it as read.
            conversation.resetUnreadCount();

            hideKeyboard();

            if (chatAdapter != null) {
                chatAdapter.release();
            }
            JMessageClient.exitConversation();

            // Posts the current input text as a draft event for the conversation, so an unsent
            // message can be restored elsewhere.
            ChatEvent.Builder builder = new ChatEvent.Builder();
            builder.setType(ChatEventType.draft);
            builder.setConversation(conversation);
            builder.setDraft(ekBar.getEtChat().getText().toString());
            org.greenrobot.eventbus.EventBus.getDefault().post(builder.build());
            ChatSession.emptyConversation = null;

            // A conversation with no messages is deleted locally for single chats and recorded as
            // ChatSession.emptyConversation; otherwise that field is reset to null just above.
            if (conversation.getAllMessage() == null || conversation.getAllMessage().size() == 0) {
                if (isSingle) {
                    JMessageClient.deleteSingleConversation(targetId);
                }

                ChatSession.emptyConversation = conversation;
            }

            // Group mode leaves the chat room with a numeric room id; a non-numeric targetId
            // throws NumberFormatException. The screen is not finished here, and
            // ActivityFinishCallback receives the leave result.
            if (isGroup) {
                ChatRoomManager.leaveChatRoom(Long.valueOf(targetId), new ActivityFinishCallback(this));

            } else {
                finish();
                super.onBackPressed();
            }

        } else {
            finish();
            super.onBackPressed();

        }
    }

    /**
     * Hides the soft keyboard only when keyboardVisible is set and then clears the flag.
     */
    private void hideKeyboard() {
        if (keyboardVisible) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(ekBar.getEtChat()
                        .getWindowToken(), 0);
                keyboardVisible = false;
            }
            try {
                // Blocks the calling thread for 200 ms after the hide request; an interrupt is
                // only printed.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only results whose "from_local" extra is true are handled; a null Intent or any other result
     * is ignored.
     */
    private void handleImageResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        if (data.getBooleanExtra("from_local", false)) {
            pickLocalImage(data);
        }
    }

    /**
     * Requests a layout and posts the scroll, so it runs after the list has measured any newly
     * added rows.
     */
    private void scrollToBottom() {
        lvChat.requestLayout();
        lvChat.post(new ScrollToBottomTask(this));
    }

    /**
     * JMessageClient calls onEvent methods off the main thread, so the received message is handed
     * to IncomingMessageTask on the UI thread.
     */
    public void onEvent(final MessageEvent event) {
        final Message msg = event.getMessage();

        runOnUiThread(new IncomingMessageTask(this, msg));
    }

    /**
     * Adds offline messages only when they belong to this single conversation, matched by both
     * user name and app key.
     */
    public void onEvent(OfflineMessageEvent event) {

        Conversation conversation = event.getConversation();
        if (conversation.getType().equals(ConversationType.single)) {
            UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
            String userName = userInfo.getUserName();
            String appKey = userInfo.getAppKey();
            // Group mode, or another peer's offline messages, are ignored here.
            if (isSingle && userName.equals(targetId) && appKey.equals(targetAppKey)) {
                List<Message> newMessageList = event.getOfflineMessageList();
                if (newMessageList != null && newMessageList.size() > 0) {
                    runOnUiThread(() -> {
                        chatView.setToBottom();
                        chatAdapter.addMessages(newMessageList);
                    });
                }
            }
        }
    }

    /**
     * Chat-room messages come through the main-thread variant, so they are added to the adapter
     * directly.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        List<Message> msgs = event.getMessages();

        chatAdapter.addMessages(msgs);
    }

    /**
     * Only chat-room admin add and remove events are handled, by fetching the affected users'
     * infos and passing them to GroupMemberNoticeCallback.
     */
    public void onEventMainThread(ChatRoomNotificationEvent event) {
        try {
            // EventNotificationContent's no-argument constructor is not public, so it is made
            // accessible by reflection. Any failure in this method is caught and printed.
            Constructor c = EventNotificationContent.class.getDeclaredConstructor();
            c.setAccessible(true);
            final List<UserInfo> targetUserInfos = new ArrayList<UserInfo>();
            switch (event.getType()) {
                case add_chatroom_admin:
                case del_chatroom_admin:

                    event.getTargetUserInfoList(new GroupMemberNoticeCallback(this, c, event, targetUserInfos));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only single-chat commands are handled. The command text goes to TitleUpdateTask on the UI
     * thread, matching the typing command sent from the input focus listener.
     */
    public void onEvent(CommandNotificationEvent event) {
        CommandNotificationEvent.Type type = event.getType();


        if (type.equals(CommandNotificationEvent.Type.single)) {
            final String msg = event.getMsg();
            runOnUiThread(new TitleUpdateTask(this, msg));
        }
    }


    /**
     * EventBus main-thread subscriber mapping keyboard-panel action numbers to screens. Each
     * branch checks its permissions and shows a long toast instead when any is missing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(ChatActionEvent event) {
        Intent intent;
        switch (event.getAction()) {
            // Action 1 opens the image picker with request code 4, which onActivityResult routes
            // to handleImageResult, writing to a fresh temp path.
            case 1:

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    JMMIAgent.showToast(Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG));
                    break;
                } else {
                    ImagePicker.start(this, 4, 1, createTempImagePath(), true, 9, true, false, 0, 0);
                }
                break;
            // Action 2 needs camera, storage and audio permissions. It opens CameraActivity with
            // request code 99, and the photo comes back as result code 99.
            case 2:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    JMMIAgent.showToast(Toast.makeText(this, "请在应用管理中打开“相机,读写存储,录音”访问权限！", Toast.LENGTH_LONG));

                } else {
                    intent = new Intent(this, CameraActivity.class);
                    startActivityForResult(intent, 99);

                }
                break;
            // Action 3 needs fine location. It opens the map screen in send mode with the
            // conversation type and target, using request code 24.
            case 3:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    JMMIAgent.showToast(Toast.makeText(this, "请在应用管理中打开“位置”访问权限！", Toast.LENGTH_LONG));
                } else {
                    intent = new Intent(activity, MapLocationActivity.class);
                    intent.putExtra("conversationType", conversation.getType());
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("targetAppKey", targetAppKey);
                    intent.putExtra("sendLocation", true);
                    startActivityForResult(intent, 24);
                }
                break;
            // Actions 5 and 6 only show a toast.
            case 5:
            case 6:
                ToastUtils.show(activity, "该功能正在添加中");
                break;
            // Action 4 opens the file sender with request code 26 if storage permission is
            // granted.
            case 4:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    JMMIAgent.showToast(Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG));
                } else {
                    intent = new Intent(activity, SendFileActivity.class);
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("targetAppKey", targetAppKey);
                    intent.putExtra("conversationType", conversation.getType());
                    startActivityForResult(intent, 26);
                }
                break;
            // Action 7 opens the compose screen with request code 17, which onActivityResult
            // handles for group chats.
            case 7:
                intent = new Intent(activity, ComposeMessageActivity.class);
                intent.putExtra("conversationType", conversation.getType());
                intent.putExtra("targetId", targetId);
                intent.putExtra("targetAppKey", targetAppKey);
                startActivityForResult(intent, 17);
                break;

            default:
                break;
        }
    }

    /**
     * Removes both registrations made in initWindowAndChat.
     */
    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Replaces the stored message with its retracted version, so the adapter can redraw that row.
     */
    public void onEventMainThread(MessageRetractEvent event) {
        Message retractedMessage = event.getRetractedMessage();
        chatAdapter.updateMessage(retractedMessage);
    }

    /**
     * For each receipt update, sets the count of recipients who have not yet read the message with
     * that server id.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> mMessageReceiptMetaList = event.getMessageReceiptMetas();
        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : mMessageReceiptMetaList) {
            long serverMsgId = meta.getServerMsgId();
            int unReceiptCnt = meta.getUnReceiptCnt();

            chatAdapter.setUnreceiptCount(serverMsgId, unReceiptCnt);
        }
    }


    /**
     * Caches the user name and an avatar path, preferring an existing local avatar file, and logs
     * out of JMessageClient before reporting the reason.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        if (myInfo != null) {
            String path = "";
            File file = myInfo.getAvatarFile();

            // When the avatar file is missing, AvatarUtils supplies a path built from the user
            // name.
            if (file != null && file.exists()) {
                path = file.getAbsolutePath();
            } else {
                path = AvatarUtils.getAvatarPath(myInfo.getUserName());
            }

            ChatPreferences.setCachedUsername(myInfo.getUserName());

            ChatPreferences.setCachedAvatarPath(path);

            JMessageClient.logout();
        }
        String reasonStr = "";
        // Only a password change or a login on another device produces a toast; any other reason
        // returns silently after the logout above.
        switch (reason) {
            case user_password_change:
                reasonStr = "IM密码改变，请重新登录";
                break;
            case user_logout:
                reasonStr = "IM已在其他设备登录，请重新登录";
                break;
            default:
                return;
        }
        JMMIAgent.showToast(Toast.makeText(this, reasonStr, Toast.LENGTH_SHORT));

    }


    /**
     * CommonDialog is created with an empty message and a true flag, and ConfirmReceiveListener
     * handles its buttons. The dialog is shown through JMMIAgent.
     */
    private void showConfirmReceiveDialog() {

        CommonDialog dialog = new CommonDialog(this, R.style.dialog, "",
                true, new ConfirmReceiveListener(this));

        dialog.setTitle(getResources().getString(R.string.confirm_receive_goods));
        dialog.setSubmitText(getResources().getString(R.string.confirm));
        JMMIAgent.showDialog(dialog);

    }

   /**
    * Despite the name, asks the presenter to confirm receipt for inquiryId with the loading
    * indicator shown. It is not private, so other classes in the package can call it.
    */
   final void loadOrderImages() {
        showLoading();
        if (presenter != null) {
            presenter.confirmReceive(inquiryId);
        }
    }

    /**
     * Resets the order sections, then shows the ones for the given status with a matching hint
     * text, icon and picture.
     */
    private void updateStatusView(int status, String fkCardUrl) {
        // Every section starts hidden, so a status outside 1 to 6 leaves all of them hidden and
        // the hint without an icon.
        dbjContainer.setVisibility(View.GONE);
        inquiryDetailsContainer.setVisibility(View.GONE);
        quotedContainer.setVisibility(View.GONE);
        unpaidContainer.setVisibility(View.GONE);
        uploadFkCardText.setVisibility(View.GONE);
        Drawable drawable = null;
        // Status 1 shows the pending-quote block and the inquiry details, and status 2 shows the
        // inquiry details and the quoted list. Statuses 3 to 6 use the payment and receipt section
        // with different texts and icons.
        switch (status) {
            //待报价
            case 1:
                dbjContainer.setVisibility(View.VISIBLE);
                inquiryDetailsContainer.setVisibility(View.VISIBLE);

                break;
            //进入报价界面
            case 2:
                inquiryDetailsContainer.setVisibility(View.VISIBLE);
                quotedContainer.setVisibility(View.VISIBLE);

                break;


            //待付款
            case 3:
                unpaidContainer.setVisibility(View.VISIBLE);
                uploadHintText.setText(getResources().getString(R.string.upload_fk_card));

                drawable = getResources().getDrawable(R.drawable.ic_sc);
                DrawableTypeRequest<String> builder = null;
                // Status 3 loads the payment-proof image from fkCardUrl, which is the imagePath
                // from bindOrderData, with img_xj as placeholder and error image.
                builder = Glide.with(this).load(fkCardUrl);
                builder.placeholder(R.drawable.img_xj);


                builder.error(R.drawable.img_xj);
                builder.into(uploadPicImage);


                break;
            // Statuses 4 and 5 are handled identically, showing the receive-confirm button and the
            // receive picture.
            case 4:
                unpaidContainer.setVisibility(View.VISIBLE);
                uploadFkCardText.setVisibility(View.VISIBLE);
                uploadHintText.setText(getResources().getString(R.string.qrsh_order));
                drawable = getResources().getDrawable(R.drawable.ic_qrsh);
                uploadPicImage.setImageResource(R.drawable.img_qrsh);
                break;
            case 5:
                unpaidContainer.setVisibility(View.VISIBLE);
                uploadFkCardText.setVisibility(View.VISIBLE);
                uploadHintText.setText(getResources().getString(R.string.qrsh_order));
                drawable = getResources().getDrawable(R.drawable.ic_qrsh);
                uploadPicImage.setImageResource(R.drawable.img_qrsh);
                break;
            case 6:
                unpaidContainer.setVisibility(View.VISIBLE);
                uploadHintText.setText(getResources().getString(R.string.ydh));
                drawable = getResources().getDrawable(R.drawable.ic_ydh2);
                uploadPicImage.setImageResource(R.drawable.ic_qrsh);

                break;
        }
        // setCompoundDrawables draws nothing without bounds, so the icon gets its minimum size
        // first.
        if (drawable != null) {

            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());

        }

        // A null drawable clears any icon left from an earlier status.
        uploadHintText.setCompoundDrawables(drawable, null, null, null);
    }
}
