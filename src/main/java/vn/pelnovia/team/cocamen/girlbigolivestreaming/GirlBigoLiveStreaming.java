/*
 * Main screen. It sets up image loading and the ad SDK, then, only when a network connection is
 * active, builds a navigation drawer, a toolbar and a pager that holds one video tab for a
 * category key. Drawer items either swap the pager to another key with a matching title or open
 * ImageFM, and each of the three items also shows an ad. toolbar and viewPager are filled by
 * setupNavigationDrawer and must be set before setToolbarTitle or setupPager run, which onCreate
 * ensures by calling them in that order. Back closes an open drawer first, and otherwise asks
 * before exiting and clearing the image caches.
 */
package vn.pelnovia.team.cocamen.girlbigolivestreaming;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.a.f;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import vn.pelnovia.team.cocamen.adapter.TabFragmentAdapter;
import vn.pelnovia.team.cocamen.fm.ImageFM;
import vn.pelnovia.team.cocamen.fm.VideoFragment;
import vn.pelnovia.team.cocamen.utils.AppUtils;

public class GirlBigoLiveStreaming extends f
        implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private StartAppNativeAd nativeAd = new StartAppNativeAd(this);
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The global ImageLoader is initialised before any adapter or fragment asks it to load
        // images; the cache clearing on exit also depends on it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);
        // Without an active connection no content view is set, so the screen stays empty and the
        // later drawer_layout lookups return null.
        if (this.isNetworkAvailable()) {
            this.nativeAd.loadAd(new NativeAdPreferences());
            // Asks for 3 native ads with their bitmaps downloaded automatically; the listener only
            // logs each ad received or the failure.
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                    .setAdsNumber(3)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2);
            AdEventListener adEventListener = new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    for (NativeAdDetails nativeAdDetails : nativeAd.getNativeAds()) {
                        Log.d("MyApplication", nativeAdDetails.toString());
                    }
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.e("MyApplication", "Error while loading Ad");
                }
            };
            nativeAd.loadAd(nativeAdPreferences, adEventListener);
            AppUtils.onAppLaunched(this);
            this.reserved();
            setContentView(R.layout.activity_girl_bigo_live_streaming);
            // setupNavigationDrawer must run after setContentView because it looks up views, and
            // before setupPager, which needs viewPager.
            setupNavigationDrawer();
            setToolbarTitle("Bigo VietNam");
            setupPager(viewPager, "BigoVietNam");
        }
    }

    /**
     * True only when an active network exists and reports itself connected; null network info, as
     * when offline, gives false.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    @Override
    public void onBackPressed() {
        // Closing navigation drawer before exiting the app
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The null check covers the offline case, in which no layout was ever set.
        if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // When the drawer is closed, ask for confirmation before exiting
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to exit?")
                    .setCancelable(true)
                    .setNegativeButton("No", null)
                    .setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Both the memory and the disk cache are cleared, so the next launch
                            // downloads its images again.
                            ImageLoader.getInstance().clearMemoryCache();
                            ImageLoader.getInstance().clearDiskCache();
                            StartAppAd.onBackPressed(getBaseContext());
                            finish();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.girl_bigo_live_streaming, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isSelected;
        int itemId = item.getItemId();
        // The rate item and the settings item both open the rating flow and consume the event; any
        // other item goes to the superclass.
        if (itemId == R.id.action_rate || itemId == R.id.action_settings) {
             AppUtils.rateApp(this);
            isSelected = true;
        } else {
            isSelected = super.onOptionsItemSelected(item);
        }
        return isSelected;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The Vietnam and Thailand items rebuild the pager with their key and title, and the image
        // item opens ImageFM as a separate activity. In every case the drawer is closed and true
        // is returned so the item shows as selected.
        if (itemId == R.id.bigoVietnam) {
            setupPager(viewPager, "BigoVietNam");
            setToolbarTitle("Bigo VietNam");
        } else if (itemId == R.id.bigoThaiLan) {
            setupPager(viewPager, "BigoThaiLand");
            setToolbarTitle("Bigo ThaiLand");
        } else if(itemId == R.id.gaixinh) {
            startActivity(new Intent(getBaseContext(), ImageFM.class));
            startAppAd.showAd();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    private void reserved() {
    }

    private void setupNavigationDrawer() {
        this.viewPager = (ViewPager) findViewById(R.id.viewPagerContent);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before the toggle is built and before
        // setToolbarTitle calls getSupportActionBar.
        setSupportActionBar(this.toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, this.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the drawer icon match whether the drawer is open or closed right now.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void setToolbarTitle(String title) {
        // toolbar stays null until setupNavigationDrawer runs. The subtitle is cleared so only the
        // title shows.
        if (this.toolbar != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setSubtitle(null);
        }
    }

    private void setupPager(ViewPager pager, String key) {
        // e().c() is cleared when it is not null. Then a new adapter over e() gets one
        // VideoFragment tab titled "VD" for the key.
        if (e().c() != null) {
            e().c().clear();
        }
        TabFragmentAdapter adapter = new TabFragmentAdapter(e());
        adapter.addFragment(this.createVideoFragment(key), "VD");
        pager.setAdapter(adapter);
        pager.getAdapter().notifyDataSetChanged();
        // Every pager rebuild shows an ad, so each switch between categories triggers one.
        startAppAd.showAd();
    }

    private VideoFragment createVideoFragment(String key) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle args = new Bundle();
        // The fragment gets the category under the key "selectedCaregory", spelled as written
        // here.
        args.putSerializable("selectedCaregory", key);
        videoFragment.setArguments(args);
        return videoFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passed on so the ad SDK resumes along with the activity.
        startAppAd.onResume();
    }
}
