package com.garberia.enjoyhealth.user;

import android.content.Context;

/**
 * Holds the agreement activity and a context. Nothing in this class reads them.
 */
public final class AgreementContext {
    final UserRegServiceAgreementActivity activity;
    private Context localContext;

    public AgreementContext(UserRegServiceAgreementActivity activity, Context context) {
        this.activity = activity;
        this.localContext = context;
    }
}
