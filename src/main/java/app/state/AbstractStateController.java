/*
 * Base for controllers that keep a name and publish it through a StatefulObservable. The list,
 * map, text, value, pair and lifecycle operations are left to subclasses.
 */
package app.state;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.StatefulObservable;

import java.util.List;
import java.util.Map;

public abstract class AbstractStateController {
  private final StatefulObservable changeEvent;
  private String name;

  public AbstractStateController() {
    // Created once per controller, and getObservable returns this same instance every time.
    changeEvent = new StatefulObservable(true);
  }

  public abstract void onNameChanged(String name);

  public abstract void onNameSelected(String name);

  public abstract void remove(String key);

  public abstract void reset();

  public abstract void start();

  public abstract void stop();

  public abstract void updateList(String key, List list);

  public abstract void updateMapEntry(String key, Map map);

  public abstract void updatePair(String tos, String api);

  public abstract void updateText(String key, String text);

  public abstract void updateValue(String key, Double value);

  public abstract void updateWithMap(Double amount, Map map);

  public abstract void clear();

  public String getName() {
    return name;
  }

  public void setName(String name) {
    // Stores the name first, then passes it to notifyEventIfChanged on the observable that
    // getObservable exposes.
    this.name = name;
    changeEvent.notifyEventIfChanged(name);
  }

  public SCRATCHObservable getObservable() {
    return changeEvent;
  }
}
