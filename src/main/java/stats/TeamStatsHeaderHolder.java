/*
 * Tab item for team stats. It inflates a binding bound to the view model's container, creates a
 * StatsHeaderView set to the current header, and subscribes to the header property on the main
 * thread. Each new non-null header goes through a cross-fade (arguments 200L and 100L) whose
 * action rebinds the view. The subscription lives in a CancellableQueue and is cancelled in
 * onDestroy, so the holder must be registered as a lifecycle observer for that cancellation to
 * run.
 */
package stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.header.HeaderViewModel;
import app.header.PlayerViewModel;
import app.header.TeamStatsProperties;
import app.databinding.ItemBaseBinding2;
import app.operation.MainThreadOperationQueue;
import app.ui2.ViewAnimationKt;
import app.viewmodel2.NamedFieldKey;
import ui.tabs.TabItem;

import com.dordetro.app.team.stats.StatsHeaderView;
import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.EventObserver;

public final class TeamStatsHeaderHolder extends TabItem implements DefaultLifecycleObserver {
   private final ItemBaseBinding2 binding;
   private final StatsHeaderView header;
   private HeaderViewModel viewModel;
   /**
    * Owns the header subscription so it can be cancelled as one unit.
    */
   private final CancellableQueue subscriber;

   public TeamStatsHeaderHolder(HeaderViewModel teamStatsViewModel, Context context) {
      super();
      this.viewModel = teamStatsViewModel;
      ItemBaseBinding2 inflated = ItemBaseBinding2.inflate(LayoutInflater.from(context));
      this.binding = inflated;
      this.header = new StatsHeaderView(context);
      this.binding.bindModel(this.viewModel.getContainer());
      StatsHeaderView headerView = this.header;
      PlayerViewModel headerViewModel = this.viewModel.getHeader();
      // Sets the initial header before subscribing, so the view shows data before any change event
      // arrives.
      headerView.setViewModel(headerViewModel);
      NamedFieldKey headerKey = TeamStatsProperties.header;
      this.subscriber = new CancellableQueue();
      // Cross-fade the header view whenever its view model changes.
      this.viewModel.observe(headerKey).observeOn(MainThreadOperationQueue.create()).subscribe(this.subscriber, new EventObserver() {
         @Override
         public void onNext(Object value) {
            // Null values are ignored, and the previous view model stays in place.
            if (value != null) {
               PlayerViewModel updated = (PlayerViewModel) value;
               ViewAnimationKt.crossFadeWithAction(getHeaderView(TeamStatsHeaderHolder.this), 200L, 100L, new HeaderBindAction(TeamStatsHeaderHolder.this, updated));
            }

         }
      });
   }

   // Accessor used by HeaderBindAction.
   public static final StatsHeaderView getHeaderView(TeamStatsHeaderHolder holder) {
      return holder.header;
   }

   @Override
   public View createView() {
      View root = this.binding.getRoot();
      return root;
   }

   @Override
   public void refresh() {
      this.viewModel.refresh();
   }

   @Override
   public String getTitle2() {
      // A null title text becomes an empty string, so this method never returns null.
      String text = this.viewModel.getTitle().getText();
      if (text == null) {
         text = "";
      }

      return text;
   }

   @Override
   public StatsHeaderView getPageAnimator() {
      // The header view also serves as the page animator.
      return this.header;
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      // Stops header updates so the callback no longer reaches this holder after it is destroyed.
      this.subscriber.cancel();
   }
}
