package com.xx;

import android.app.Application;

/**
 * Application base of the shared library module; the app's own Application extends it.
 */
public class BaseXXApplication extends Application {
}
