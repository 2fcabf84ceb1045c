/*
 * Single eagerly created instance for app-wide state, with no fields yet.
 */
package app.util;

/**
 * 应用全局状态
 */
public class AppState {
    private static final AppState instance = new AppState();

    private AppState() {
    }

    public static AppState getInstance() {
        return instance;
    }
}
