package com.quadevik.mitevel.base.network;

import java.util.Locale;
import java.util.Map;

import adconfig.RemoteConfigImpl;
import com.quadevik.mitevel.base.local.AppLocalConfigManager;

/**
 * Base URLs by country: the country's region (remote config api_region_config) picks the API host
 * (api_region_domains), the feed host (feed_region_domains) and the share host
 * (share_region_domains). A country with no region, or a
 * region with no host, takes the first host of the map.
 */
public final class RegionUrls {
    private RegionUrls() {
    }

    /** The API base URL for a lower-case country code, e.g. "ke". */
    public static String apiBaseUrl(String country) {
        return byRegion(RemoteConfigImpl.INSTANCE.getApiRegionDomains(), country);
    }

    /** The feed (article page) base URL for a lower-case country code. */
    public static String feedBaseUrl(String country) {
        return byRegion(RemoteConfigImpl.INSTANCE.getFeedRegionDomains(), country);
    }

    /** The feed base URL of the current country. */
    public static String currentFeedBaseUrl() {
        return feedBaseUrl(AppLocalConfigManager.INSTANCE.getCurrentCountryLang().getCountry().toLowerCase(Locale.ROOT));
    }

    /** The share-link base URL (share_region_domains) for a lower-case country code. */
    public static String shareBaseUrl(String country) {
        return byRegion(RemoteConfigImpl.INSTANCE.getShareRegionDomains(), country);
    }

    private static String byRegion(Map<String, String> domains, String country) {
        String region = RemoteConfigImpl.INSTANCE.getApiRegionConfigs().get(country);
        String url = region == null ? null : domains.get(region);
        return url != null ? url : domains.values().iterator().next();
    }
}
