// Stand-in for the maker's store helper library (com.solvanix.android.market), which no registry
// serves: the base class that an app's AppInfo extends.
package com.solvanix.android.market;

public abstract class SimpleAppInfo implements AppInfo {
}
