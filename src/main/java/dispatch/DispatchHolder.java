/*
 * Exposes the block runner that runOn in DispatchExtensions delegates to.
 */
package dispatch;

public interface DispatchHolder {
    BlockRunner getDispatcher();
}
