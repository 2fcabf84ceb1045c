package com.renvaza.hjhvh.acct;

import app.util.AppConfig;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.MyApp;

import org.junit.Before;

/**
 * AppTest sets the server setting in its static block, which runs after Robolectric has created
 * the first test's MyApp (which read the setting unset); this repeats MyApp's reading of it.
 */
abstract class AcctTest extends AppTest {

    @Before
    public void readServerSetting() {
        AppConfig.serverUrl = System.getProperty(MyApp.SERVER_URL_SETTING);
    }
}
