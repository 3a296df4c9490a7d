/*
 * Holds three shared key holders, one for each premium offer URL constant, created once when the
 * class is first loaded.
 */
package app.analytics2;

import lazy.FunnelKeyHolder;

public abstract class FunnelKeys {

    public static final FunnelKeyHolder firstOffer = new FunnelKeyHolder(PremiumOfferUrl.OFFER_FIRST);

    public static final FunnelKeyHolder secondOffer = new FunnelKeyHolder(PremiumOfferUrl.OFFER_SECOND);

    public static final FunnelKeyHolder thirdOffer = new FunnelKeyHolder(PremiumOfferUrl.OFFER_THIRD);
}
