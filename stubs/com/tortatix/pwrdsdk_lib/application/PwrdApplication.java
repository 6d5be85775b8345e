// Stand-in for the publisher SDK's application class (the publisher's sign-in, billing, tracking,
// share and help service is not to be had here): a plain Application.
package com.tortatix.pwrdsdk_lib.application;

import android.app.Application;

public class PwrdApplication extends Application {
}
