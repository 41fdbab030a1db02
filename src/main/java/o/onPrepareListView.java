/*
 * Runnable that, when run, calls setHasDecor.access$3000 with the stored decor and zak response,
 * so the call happens on whichever thread runs it.
 */
package o;

import com.google.android.gms.signin.internal.zak;

final class onPrepareListView implements Runnable {

    final zak response;

    final setHasDecor decor;

    onPrepareListView(setHasDecor sethasdecor, zak response) {
        this.decor = sethasdecor;
        this.response = response;
    }

    @Override
    public final void run() {
        setHasDecor.access$3000(this.decor, this.response);
    }
}
