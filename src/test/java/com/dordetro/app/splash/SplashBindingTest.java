package com.dordetro.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash layout inflates through the app's data binding, its logo named for the shared transition. */
@RunWith(RobolectricTestRunner.class)
public class SplashBindingTest {

    /** Robolectric makes a new Application for each test, and each one starts Koin's global context again. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void splashLayoutBindsTheLogoOfTheTransitionToHome() {
        Application app = RuntimeEnvironment.getApplication();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), x6.LayoutIds.ACTIVITY_SPLASH, null, false);
        assertTrue(binding instanceof xe.ActivitySplashBinding);
        assertEquals("logo_transition", ((xe.ActivitySplashBinding) binding).splashLogo.getTransitionName());
    }
}
