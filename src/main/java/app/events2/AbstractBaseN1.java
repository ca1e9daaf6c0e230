/*
 * Abstract class with only a public no-argument constructor and no state.
 */
package app.events2;

public abstract class AbstractBaseN1 {

   public AbstractBaseN1() {
   }
}
