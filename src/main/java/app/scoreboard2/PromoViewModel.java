/*
 * Promo card view model that keeps every property in a CallbackViewModel store keyed by
 * PromoProperties and exposes them through the TitledCard getters. Its Builder stages values in
 * one transaction from the store, runs applyDefaults and then applies it; after that, the getters
 * read from the store. retain, release and cancel go straight to the store, while data-binding
 * callbacks pass through a ScratchObservableBridge over the store's observable.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

public class PromoViewModel
  implements TitledCard
{
  private final CallbackViewModel store = new CallbackViewModel();
  /**
   * Created in the constructor from this object and the store's observable; every callback add and
   * remove goes through it.
   */
  private ScratchObservableBridge callbacks;
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  /**
   * The store field initializer runs before this body, so getObservable already has a store to
   * read from.
   */
  PromoViewModel()
  {
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }
  
  public Object getProperty(FieldKey key)
  {
    return this.store.get(key);
  }
  
  public SCRATCHObservable getObservable()
  {
    return this.store.observable();
  }

  @Override
  public TextModel getSubtitle()
  {
    // The subtitle comes from the promoLabel key, not subTitle; getDescription reads subTitle and
    // getBadge reads promoLogo.
    return (TextModel)getProperty(PromoProperties.promoLabel);
  }
  
  @Override
  public final void retain()
  {
    this.store.retain();
  }
  
  public synchronized Transaction2 createValues()
  {
    return this.store.beginTransaction();
  }

  @Override
  public ImageSource getIcon()
  {
    return (ImageSource)getProperty(PromoProperties.logo);
  }

  @Override
  public SCRATCHObservable observe(FieldKey key)
  {
    return this.store.observe(key);
  }
  
  @Override
  public synchronized void cancel()
  {
    this.store.cancel();
  }

  @Override
  public TextModel getDescription()
  {
    return (TextModel)getProperty(PromoProperties.subTitle);
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PromoViewModel)) {
      return false;
    }
    PromoViewModel that = (PromoViewModel)o;
    // Equality is decided by the stores alone, and because the check uses instanceof, a subclass
    // instance can equal this one.
    return this.store.equals(that.store);
  }

  @Override
  public TextModel getTitle()
  {
    return (TextModel)getProperty(PromoProperties.title);
  }
  
  @Override
  public int hashCode()
  {
    return this.store.hashCode();
  }

  @Override
  public ImageSource getBadge()
  {
    return (ImageSource)getProperty(PromoProperties.promoLogo);
  }
  
  /**
   * The body is empty, so build applies only the values the setters put, and none of the five keys
   * gets a default.
   */
  public void applyDefaults(Transaction2 values) {}
  
  @Override
  public final void release()
  {
    this.store.release();
  }
  
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    this.callbacks.addOnPropertyChangedCallback(callback);
  }
  
  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
  {
    this.callbacks.removeOnPropertyChangedCallback(callback);
  }
  
  public static class Builder
  {
    private final PromoViewModel view = new PromoViewModel();
    private final Transaction2 values;
    
    Builder()
    {
      this.values = this.view.createValues();
    }
    
    public PromoViewModel build()
    {
      // Defaults go into the same transaction before apply, so they arrive in the one apply call
      // together with the setter values.
      this.view.applyDefaults(this.values);
      this.values.apply();
      return this.view;
    }
    
    public Builder setLogo(ImageSource logo)
    {
      this.values.put(PromoProperties.logo, logo);
      return this;
    }
    
    public Builder setPromoLabel(TextModel promoLabel)
    {
      this.values.put(PromoProperties.promoLabel, promoLabel);
      return this;
    }
    
    public Builder setPromoLogo(ImageSource promoLogo)
    {
      this.values.put(PromoProperties.promoLogo, promoLogo);
      return this;
    }
    
    public Builder setSubTitle(TextModel subTitle)
    {
      this.values.put(PromoProperties.subTitle, subTitle);
      return this;
    }
    
    public Builder setTitle(TextModel title)
    {
      this.values.put(PromoProperties.title, title);
      return this;
    }
  }
}
