/*
 * Shows an event's tickets full-screen at maximum brightness, builds a model from the launch
 * intent's extras, and hands it to a presenter that calls back into this activity's display
 * methods. The presenter picks either a single ticket page or ticket and voucher tabs, and the
 * nested adapter passes ticket lists to its child fragments by writing them to files and sending
 * only the file names. While the activity is resumed, a local broadcast receiver reloads tickets
 * from a file named in the broadcast and passes them to the presenter, which sends the available
 * list back out in a second broadcast. Both toolbar back and system back read the inner pager
 * index from the ticket fragment and return a position as the activity result before finishing.
 */
package com.dranotix.tickets.event_tickets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.dranotix.tickets.R;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.customui.TmxPageNavigationView;
import com.dranotix.tickets.customui.TmxStickyViewPager;
import com.dranotix.tickets.customui.TmxTabNavigationView;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.ContextMenuListener;
import com.dranotix.presencesdk.permissions.ReadExternalPermissioner;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.DialogUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.presencesdk.util.ScreenshotObserver;

import java.lang.ref.WeakReference;
import java.util.List;

/*
Ticket Access Pager View
 */
public final class TmxTicketAccessPagerView extends AppCompatActivity implements TmxTicketAccessContract.View,
        TmxTabNavigationView.NavigationListener, TmxTicketBarcodePagerContract.BackgroundChangeListener {
    /**
     * Key for the bundle that carries the ticket file name in both broadcasts handled here, under
     * the "event_tickets" entry.
     */
    static final String BUNDLE_EXTRAS = "extras";
    /**
     * The only action the receiver accepts, and it is registered only between onResume and
     * onPause.
     */
    static final String ACTION_UPDATE_TICKETS = "com.dranotix.presence.action.UPDATE_TICKETS";
    /**
     * Sent by refreshTickets after the available tickets are stored; this class sends it but never
     * registers for it.
     */
    static final String ACTION_UPDATE_AVAILABLE_TICKETS = "com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS";

    private static final String TAG = TmxTicketAccessPagerView.class.getSimpleName();

    /**
     * Swiping is turned off in onCreate, so the outer page changes only through tab selection in
     * selectTab.
     */
    private TmxStickyViewPager mViewPager;
    private ImageView mIvEventImage;
    private TextView mToolbarEvent, mToolbarEventDetails;
    private Toolbar mToolbar;
    private ConstraintLayout mClRoot;
    private TmxTabNavigationView mTmxTabNavigationView;
    /**
     * Bound by setupPageNavigation to the inner pager of the current fragment; the insets listener
     * also reads its padding to pad the root layout.
     */
    private TmxPageNavigationView mBarcodePageNavigation;
    /**
     * Created in onCreate; the receiver, the menu click and the page listeners all dereference it,
     * which is fine because each of them can only run after onCreate.
     */
    private TmxTicketAccessPresenter mPresenter;
    private ScreenshotObserver screenshotObserver;
    /**
     * Created with the activity itself and later shared with the screenshot observer, so it exists
     * before onCreate asks for the permission.
     */
    private final ReadExternalPermissioner readExternalPermissioner = new ReadExternalPermissioner(this);
    /**
     * Taken from the SDK singleton in onCreate; the help click forwards to the presenter only when
     * this reference object is non-null.
     */
    private WeakReference<ContextMenuListener> contextMenuListener;
    /**
     * Reads the ticket list from the file named in the broadcast and hands it to the presenter; an
     * empty list is ignored, so the current tickets stay on screen.
     */
    private final BroadcastReceiver ticketsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against a null intent or action before comparing, even though the filter
            // registers only this action.
            if(intent != null && intent.getAction() != null && intent.getAction().equals(ACTION_UPDATE_TICKETS)) {
                Bundle bundle = intent.getBundleExtra(BUNDLE_EXTRAS);
                if(bundle != null) {
                    // The broadcast carries a file name, not the tickets; an empty or missing name
                    // is only logged.
                    String fileName = bundle.getString("event_tickets");
                    if (TextUtils.isEmpty(fileName)) {
                        Log.e(TAG, "Error retrieving file name where updated event tickets are stored.");
                    }
                    else {
                        // The list returned here is checked with isEmpty and never for null.
                        List<EventTicket> ticketList = PresenceSdkFileUtils.retrieveTicketList(TmxTicketAccessPagerView.this.getApplicationContext(), fileName);
                        if(!ticketList.isEmpty())
                            mPresenter.swapTickets(ticketList);
                    }
                }
            }
        }
    };

    /**
     * Assigned in setHelpVisibility each time the options menu is created.
     */
    private MenuItem mHelpButton;

    /**
     * Lays the root out edge-to-edge and installs a one-shot insets listener that moves the
     * toolbar below the system bars and pads the root layout.
     */
    private void applyWindowInsetsToViews() {
        // Keep the contraint layout expanded behind the status and navigation bars
        mClRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // Resize toolbar to account for window insets
        ViewCompat.setOnApplyWindowInsetsListener(mClRoot, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Adjust the toolbar to allow for the window inset
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mToolbar.getLayoutParams();
                // Insets are added to the existing margins, so a 16px top margin with a 24px
                // status bar becomes 40px; because the values accumulate, the listener removes
                // itself below so it runs only once.
                layoutParams.topMargin = layoutParams.topMargin + insets.getSystemWindowInsetTop();
                layoutParams.leftMargin = layoutParams.leftMargin + insets.getSystemWindowInsetLeft();
                layoutParams.rightMargin = layoutParams.rightMargin + insets.getSystemWindowInsetRight();
                // Reassigning the params makes the new margins take effect; the root padding that
                // follows is the page navigation view's own padding plus the side and bottom
                // insets, with top left at 0 because the toolbar margin already covers it.
                mToolbar.setLayoutParams(layoutParams);
                // Pad the root view so its content stays clear of the side and bottom insets
                mClRoot.setPadding(mBarcodePageNavigation.getPaddingLeft() + insets.getSystemWindowInsetLeft(),
                        0,
                        mBarcodePageNavigation.getPaddingRight() + insets.getSystemWindowInsetRight(),
                        mBarcodePageNavigation.getPaddingBottom() + insets.getSystemWindowInsetBottom());

                // Remove the listener so insets aren't re-applied
                ViewCompat.setOnApplyWindowInsetsListener(mClRoot, null);

                // Returning the consumed insets prevents any children from
                // receiving the same insets
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    /**
     * Order matters: the views are bound before the presenter starts, because start calls back
     * into display methods that set the pager adapter and change views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tickets_activity_ticket_access_view);
        // Force brightness on screen max
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A value of 1 is full brightness, and it applies only to this activity's window.
        layoutParams.screenBrightness = 1;
        getWindow().setAttributes(layoutParams);
        mClRoot = findViewById(R.id.tickets_cl_event_tickets_barcode);
        mIvEventImage = findViewById(R.id.tickets_iv_event_image_barcode);
        mToolbar = findViewById(R.id.tickets_ticket_access_toolbar);
        mToolbarEvent = findViewById(R.id.tickets_ticket_access_toolbar_event);
        mToolbarEventDetails = findViewById(R.id.tickets_ticket_access_toolbar_date);
        mBarcodePageNavigation = findViewById(R.id.tickets_page_navigation_view);
        mTmxTabNavigationView = findViewById(R.id.tickets_tab_navigation_view);
        mViewPager = findViewById(R.id.tickets_ticket_access_view_pager);
        mViewPager.setCanScroll(false);

        applyWindowInsetsToViews();
        setSupportActionBar(mToolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Retrive input data for model
        Bundle extras = getIntent().getExtras();
        // The extras are read without a null check; missing keys give 0 for the position and false
        // for the filter.
        int availableTicketPosition = extras.getInt("ticket_position");
        boolean filterForSuperbowlOnly = extras.getBoolean("filter_for_superbowl_only");
        // Tickets arrive as a file name in the "event_tickets" extra, and the list is read from
        // that file.
        List<EventTicket> ticketList =  PresenceSdkFileUtils.retrieveTicketList(this, extras.getString("event_tickets", ""));
        final String[] tabTitles = getResources().getStringArray(R.array.tickets_ticket_access_tab_titles);

        // Create Model
        TmxObjectDataStorage messages = new TmxObjectDataStorage<TmxAlertMessageResponseObject>(this);
        // The model holds the tab titles, tickets, starting position and filter flag that the
        // presenter reads.
        TmxTicketAccessModel model = new TmxTicketAccessModel(messages, tabTitles, ticketList, availableTicketPosition, filterForSuperbowlOnly);

        // Create Presenter
        mPresenter = new TmxTicketAccessPresenter(model);
        mPresenter.setView(this);
        // setView must come first because start and every later presenter call go through
        // getView().
        mPresenter.start(this);
        // Runs after start so it can override the tab visibility that displayTickets or
        // displayTicketsWithAddedValue set, based on the starting ticket.
        mPresenter.checkSecureTicketAndVoucher();
        readExternalPermissioner.launchReadPermission();
        // The observer takes the permissioner that was just asked to request read access.
        screenshotObserver = new ScreenshotObserver(this, readExternalPermissioner);
        contextMenuListener = TicketsSDKSingleton.INSTANCE.getContextMenuListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screenshot detection runs only while the activity is visible, and onStop ends it.
        screenshotObserver.startListeningForScreenshots();
    }

    @Override
    public void onStop() {
        super.onStop();
        screenshotObserver.stopListeningForScreenshots();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tickets_menu_experience, menu);
        // The help item must be looked up after inflation, because findItem returns it from the
        // inflated menu.
        setHelpVisibility(menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setHelpVisibility(@NonNull Menu menu) {
        mHelpButton = menu.findItem(R.id.action_help);
        // Help appears only when all three checks pass; otherwise the item stays in the menu but
        // hidden.
        boolean isHelpEnabled = CommonUtils.checkIfTmApp(this) && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.INSTANCE.getCanShowHelp();
        if (isHelpEnabled) {
            mHelpButton.setVisible(true);
            mHelpButton.setOnMenuItemClickListener(item -> {
                if (contextMenuListener != null) {
                    mPresenter.onHelpPressed();
                }
                // Returning false leaves the click unconsumed, so it still reaches
                // onOptionsItemSelected, which passes it to super.
                return false;
            });
        } else {
            mHelpButton.setVisible(false);
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Respond to Back button tapped in the action bar
            case android.R.id.home:
                // The toolbar up button goes through the same path as system back, so both return
                // a result.
                handleBackNavigation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onTabChanged(TabLayout.Tab tab) {
        selectTab(tab);
    }

    private void selectTab(@NonNull TabLayout.Tab tab) {
        // Keeps the outer pager and the page navigation view on the same tab.
        mViewPager.setCurrentItem(tab.getPosition());
        setupPageNavigation(tab.getPosition());
    }

    /**
     * This method is used locally to handle back pressed in both case: when accessed from Toolbar, or physical back navigation.
     */
    private void handleBackNavigation() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // With no adapter set, back does nothing and the activity stays open.
        if (adapter == null) return;
        // Always reads position 0, the ticket barcode fragment, whatever tab is showing, so the
        // result is the ticket pager's index; if that fragment isn't registered, the index falls
        // back to 0.
        PagerFragment currentFragment = ((TicketPager) adapter).getRegisteredFragment(0);
        mPresenter.onBackPressed(getCurrentPagerIndex(currentFragment));
    }
    /**
     * This method returns back the pager index of the current tickets fragment
     *
     * @return - pager index
     */
    private int getCurrentPagerIndex(PagerFragment currentFragment) {
        // instanceof is also false for null, which covers the case where no fragment is
        // registered.
        if(currentFragment instanceof TmxTicketBarcodePagerContract.View) {
            TmxTicketBarcodePagerContract.View barcodePagerContract =
                    (TmxTicketBarcodePagerContract.View) currentFragment;
            return barcodePagerContract.getCurrentPagerIndexPosition();
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes only through the presenter's
        // handleBackPressed callback.
        handleBackNavigation();
    }

    @Override
    public void sendAnalytics(EventTicket ticket) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (ticket != null && ticket.getSource() != null) {
            String discoveryId = null;
            // The event id depends on the source: HOST uses mDiscoEventId, ARCHTICS and MICROFLEX
            // use mEventId, and any other source puts a null id in the bundle.
            switch(ticket.getSource()) {
                case HOST:
                    discoveryId = ticket.mDiscoEventId;
                    break;
                case ARCHTICS:
                case MICROFLEX:
                    discoveryId = ticket.mEventId;
                    break;
            }
            bundle.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), discoveryId);
            intent.putExtras(bundle);
        }
        // The event is sent in every case; when the ticket or its source is null, the bundle is
        // empty.
        UserAnalyticsDelegate.AnalyticsData data = new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MYTICKETBARCODESCREENSHOWED.getActionName(), bundle);
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(data);

    }

    @Override
    public void openHelp(EventTicket eventTicket) {
        // The presenter passes the model's first available ticket, not the ticket currently shown.
        contextMenuListener.get().openHelp(this, eventTicket.mEventId);
        UserAnalyticsDelegate.AnalyticsData data = new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.getActionName());
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(data);
    }

    @Override
    public void refreshTickets(List<EventTicket> availableTicketList) {
        Intent intent = new Intent(ACTION_UPDATE_AVAILABLE_TICKETS);
        Bundle bundle = new Bundle();
        // Same file name that TicketPager.getItem writes for position 0, so this overwrites it
        // with the refreshed list.
        String fileName = "presence_sdk_tickets_for_barcode_view.ser";
        PresenceSdkFileUtils.storeTicketList(getApplicationContext(), availableTicketList, fileName);
        bundle.putString("event_tickets", fileName);
        intent.putExtra(BUNDLE_EXTRAS, bundle);
        LocalBroadcastManager.getInstance(TmxTicketAccessPagerView.this).sendBroadcast(intent);
    }

    /*
        Custom Interface
     */
    interface PagerFragment {
        /**
         * Implemented by fragments in the outer pager, so setupPageNavigation can bind to their
         * inner pager.
         */
        ViewPager getViewPager();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so tickets are reloaded only while the activity is
        // in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ticketsUpdateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_TICKETS);
        LocalBroadcastManager.getInstance(this).registerReceiver(ticketsUpdateReceiver, filter);
    }

    /*
         Custom pager adapter
     */
    private class TicketPager extends FragmentStatePagerAdapter {
        /**
         * Filled in instantiateItem and cleared in destroyItem, so it holds only fragments the
         * adapter currently has attached.
         */
        private SparseArray<PagerFragment> registeredFragments = new SparseArray<>();
        private String[] tabTitles;
        private List<EventTicket> availableTickets;
        private int ticketPosition;
        private List<EventTicket> addedValueTickets;

        TicketPager(FragmentManager fm, String[] tabTitles, List<EventTicket> availableTickets, List<EventTicket> addedValueTickets, int ticketPosition) {
            super(fm);
            this.tabTitles = tabTitles;
            this.availableTickets = availableTickets;
            this.addedValueTickets = addedValueTickets;
            this.ticketPosition = ticketPosition;
        }

        /**
         * Leaves addedValueTickets null; displayTickets passes null titles with it, so getCount is
         * 1 and the voucher branch of getItem is never reached.
         */
        TicketPager(FragmentManager fm, String[] tabTitles, List<EventTicket> availableTickets, int ticketPosition) {
            super(fm);
            this.tabTitles = tabTitles;
            this.availableTickets = availableTickets;
            this.ticketPosition = ticketPosition;
        }

        @Override @NonNull @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // super returns either a restored fragment or a new one from getItem; both are
            // recorded by position.
            PagerFragment pagerFragment = (PagerFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, pagerFragment);
            if (position == 0) {
                // Binding the page navigation for the ticket tab is delayed 300 ms by posting to
                // the container; if the fragment or adapter is still missing then,
                // setupPageNavigation returns without binding.
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupPageNavigation(position);
                    }
                }, 300);
            }
            return pagerFragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // No titles means a single ticket page; otherwise there is one page per title, for
            // example 2 titles give a ticket page and a voucher page.
            return tabTitles != null ? tabTitles.length : 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // A write failure is only logged, and the fragment is still created with the file
                // name.
                if (!PresenceSdkFileUtils.storeTicketList(getApplicationContext(), availableTickets, "presence_sdk_tickets_for_barcode_view.ser")) {
                    Log.e(TAG,"Failure to write ticket list to serialized file to deliver them to barcode view");
                }
                return TmxTicketBarcodePagerView.newInstance("presence_sdk_tickets_for_barcode_view.ser", ticketPosition);
            }
            // Every position other than 0 gets the voucher list, all written to the same voucher
            // file.
            if(!PresenceSdkFileUtils.storeTicketList(getApplicationContext(), addedValueTickets, "presence_sdk_vouchers_for_barcode_view.ser")) {
                Log.e(TAG,"Failure to write voucher list to serialized file to deliver them to barcode view");
            }
            return TmxVoucherPagerView.newInstance("presence_sdk_vouchers_for_barcode_view.ser");
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Used only in the single-page case, where titles are null.
            return tabTitles != null ? tabTitles[position] : "Tickets";
        }

        PagerFragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

    /**
     * Binds the page navigation view to the inner pager of the fragment at this position; on the
     * ticket tab it starts at that pager's current item so a restored position is kept, and every
     * other tab starts at 0.
     */
    private void setupPageNavigation(final int position) {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) return;
        PagerFragment pagerFragment = ((TicketPager) adapter).getRegisteredFragment(position);
        if (pagerFragment == null) return;
        int startPosition = 0;
        if (position == 0) startPosition = pagerFragment.getViewPager().getCurrentItem();
        mBarcodePageNavigation.setViewPager(pagerFragment.getViewPager(), startPosition, new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is stored before the checks below, because
                // checkSecureTicketAndVoucher reads it from the model.
                mPresenter.updateTicketPosition(position);
                mPresenter.onPageChanged();
                mPresenter.checkSecureTicketAndVoucher();
            }
        });
    }

    /*
        Override view methods
     */
    @Override
    public void displayAlertMessage(TmxAlertMessageResponseObject alertMessage){
        DialogUtils.showAlertDialog(this, alertMessage);
    }

    @Override
    public void displayTickets(List<EventTicket> ticketList, int ticketPosition) {
        // Single-page mode: no titles and no vouchers, and the tab bar is hidden.
        mViewPager.setAdapter(new TicketPager(getSupportFragmentManager(), null, ticketList, ticketPosition));
        mTmxTabNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void displayTicketsWithAddedValue(String[] tabTitles, List<EventTicket> availableTickets,
                                             List<EventTicket> addedValueTickets, int tickerPosition) {
        mViewPager.setAdapter(new TicketPager(getSupportFragmentManager(), tabTitles, availableTickets, addedValueTickets, tickerPosition));
        // The tabs report selections back through onTabChanged, which moves the outer pager.
        mTmxTabNavigationView.createTabs(tabTitles);
        mTmxTabNavigationView.setTabNavigationListener(this);
    }

    @Override
    public void displayVipColor(int vipColor) {
        // Clears any image loaded before so the VIP color shows through as the background.
        mIvEventImage.setImageBitmap(null);
        mIvEventImage.setBackgroundColor(vipColor);
    }

    @Override
    public void displayBackgroundImage(String backgroundImageURL) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The image is decoded at 80% of the screen size, so a 1080x1920 screen gives 864x1536;
        // centerCrop works here because resize sets the target size.
        int width = (int) (screenWidth*0.8);
        int height = (int) (screenHeight*0.8);

        Picasso.get()
        .load(backgroundImageURL)
        .resize(width, height)
        .centerCrop()
        .placeholder(R.drawable.tickets_placeholder_event_image)
        .into(mIvEventImage);
    }

    @Override
    public void displayEventTitle(String eventTitle, String eventDate, String eventVenue) {
        mToolbarEvent.setText(eventTitle);

        // Show date and venue
        if (!TextUtils.isEmpty(eventDate) && !TextUtils.isEmpty(eventVenue)) {
            // Both values exist
            mToolbarEventDetails.setVisibility(View.VISIBLE);
            // The format string takes the date first, then the venue.
            mToolbarEventDetails.setText(getString(R.string.tickets_event_date_venue, eventDate, eventVenue));
        } else if (!TextUtils.isEmpty(eventVenue)) {
            // Just event venue
            mToolbarEventDetails.setVisibility(View.VISIBLE);
            mToolbarEventDetails.setText(eventVenue);
        } else if (!TextUtils.isEmpty(eventDate)) {
            // Just event time
            mToolbarEventDetails.setVisibility(View.VISIBLE);
            mToolbarEventDetails.setText(eventDate);
        } else {
            // Both are empty
            mToolbarEventDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateEventTitle(String eventTitle) { mToolbarEvent.setText(eventTitle); }

    @Override
    public void handleBackPressed(int ticketPosition) {
        // Return ticket position via intent and close view
        Intent returnIntent = new Intent();
        // The presenter has already converted this index from the available-ticket list to the
        // full ticket list.
        returnIntent.putExtra("ticket_infos", ticketPosition);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void displayVoucherTab(boolean canDisplay) {
        mTmxTabNavigationView.setVisibility(canDisplay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayPageNavigation(boolean canDisplay) {
        mBarcodePageNavigation.setVisibility(canDisplay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackgroundChanged(String backgroundURL, int vipColor, int ticketPosition) {
        mPresenter.updateTicketPosition(ticketPosition);
        mPresenter.backgroundChanged(backgroundURL, vipColor);
    }
}
