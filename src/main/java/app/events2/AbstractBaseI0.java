/*
 * Abstract class with only a public no-argument constructor and no state.
 */
package app.events2;

public abstract class AbstractBaseI0 {

   public AbstractBaseI0() {
   }
}
