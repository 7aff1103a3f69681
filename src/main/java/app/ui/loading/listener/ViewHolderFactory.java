/*
 * Factory contract with one method that returns a holder of the generic Holder type.
 */
package app.ui.loading.listener;

public interface ViewHolderFactory<Holder> {
    Holder createHolder();
}
