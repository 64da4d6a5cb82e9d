// Stand-in for the support library's ActionBar (appcompat-v7), over the platform's action bar.
package android.support.v7.app;

public class ActionBar {
    final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
