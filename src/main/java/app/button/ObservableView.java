package app.button;

import androidx.databinding.Observable;

import app.route.Route;
import app.viewmodel2.ViewModel2;

/**
 * A screen's presenter as its screen drives it: the screen sets itself as the view, then calls
 * start, stop, handleRoute with the route it was opened or resumed with, and consumeBackPress.
 * Presenters override the lifecycle under one of the names below; each default hands on to the
 * next name, so the one a presenter overrides is reached.
 */
public interface ObservableView<V extends ResultHandler> extends ViewModel2, Observable, Refreshable {

    /** The view set last; presenters that keep their view override it. */
    default V getView() {
        return null;
    }

    default void setView(V view) {
        if (view != null) {
            attachView(view);
        } else {
            detachView();
        }
    }

    default void attachView(ResultHandler view) {
        attach(view);
    }

    default void attach(ResultHandler view) {
        onAttach(view);
    }

    default void onAttach(ResultHandler view) {
        bindView(view);
    }

    default void bindView(ResultHandler view) {
        onResult(view);
    }

    default void onResult(ResultHandler view) {
    }

    default void detachView() {
        onDetach();
    }

    default void onDetach() {
    }

    default boolean isAttached() {
        return getView() != null;
    }

    default void start() {
        onStart();
    }

    default void onStart() {
        onVisible();
    }

    default void onVisible() {
        onShown();
    }

    default void onShown() {
        onAttached();
    }

    default void onAttached() {
    }

    default void stop() {
        onStop();
    }

    default void onStop() {
    }

    default void handleRoute(Route route) {
        onResume(route);
    }

    default void onResume(Route route) {
        onParamsUpdated(route);
    }

    default void onParamsUpdated(Route route) {
        onParamsChanged(route);
    }

    default void onParamsChanged(Route route) {
        onRouteChanged(route);
    }

    default void onRouteChanged(Route route) {
        onNavigate(route);
    }

    default void onNavigate(Route route) {
        navigateTo(route);
    }

    default void navigateTo(Route route) {
    }

    default boolean consumeBackPress() {
        return isBackHandled();
    }

    default boolean isBackHandled() {
        return false;
    }

    default boolean isBackable() {
        return true;
    }

    /** The parameter the screen was created with; presenters take it under one of these names. */
    default void setParams(Object params) {
        onLoadObject(params);
    }

    default void onLoadObject(Object params) {
        onBind(params);
    }

    default void onBind(Object params) {
        bindArguments(params);
    }

    default void bindArguments(Object params) {
        bindItem(params);
    }

    default void bindItem(Object params) {
    }

    default void trackScreen() {
    }

    default boolean isLoading() {
        return false;
    }

    default boolean isTabHidden() {
        return false;
    }

    default void deactivate() {
    }

    default void reset() {
    }
}
