/*
 * The generated component is cast to this type inside
 * UDSObteRexDetailsBaseActivity.injectActivity.
 */
package com.dalnevan.uae.ui.country_rates;

public interface UDSObteRexDetailsActivityInjector {
    void inject(UDSObteRexDetailsActivity uiActivity);
}
