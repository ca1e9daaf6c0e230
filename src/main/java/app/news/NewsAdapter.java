/*
 * Shows a list of feed items in a RecyclerView, drawing each one as an ad banner, a big article
 * tile or a small article tile. getItemViewType turns each item's type, and for articles its tile
 * size, into an ItemViewType ordinal. onCreateViewHolder maps that ordinal back to the matching
 * holder. onBindViewHolder then gives the holder the item's article or ad. The list itself lives
 * in ListAdapter, which uses FeedItemDiffCallback to compare old and new items.
 */
package app.news;

import ads.AdViewHolder;

import app.list.ItemType;
import app.list.FeedItem;
import app.list.ArticleItem;
import app.list.TileSize;

import ads.AdsHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemHeaderBinding4;
import app.databinding.ImageTextBinding6;

import com.dordetro.app.common.view.CommonAdBannerView;

import diff.FeedItemDiffCallback;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class NewsAdapter extends ListAdapter {

    public NewsAdapter() {
        // ListAdapter uses this callback to work out which rows changed when a new list is
        // submitted.
        super(new FeedItemDiffCallback());
    }

    private final BigArticleViewHolder createBigArticleViewHolder(ViewGroup parent) {
        // The binding is inflated with attachToRoot false because the RecyclerView attaches the
        // holder's view itself.
        ImageTextBinding6 binding = ImageTextBinding6.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new BigArticleViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // NO_POSITION maps to -1, which onCreateViewHolder rejects as an invalid type.
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        // The ordinals returned here must match the checks in onCreateViewHolder. Both sides read
        // ItemViewType, so reordering the enum changes the numbers but keeps the two methods in
        // step.
        ItemType type = ((FeedItem) getItem(position)).getType();
        switch (type) {
            case AD:
                return ItemViewType.AD.ordinal();
            // A BIG article returns ARTICLE_BIG.ordinal(), which is 2, and a SMALL article returns
            // 1. A null article, or a size that is neither of these, reaches the throw.
            case ARTICLE: {
                ArticleItem article = ((FeedItem) getItem(position)).getArticle();
                TileSize size = article != null ? article.getType() : null;
                if (size == TileSize.BIG) {
                    return ItemViewType.ARTICLE_BIG.ordinal();
                }
                if (size == TileSize.SMALL) {
                    return ItemViewType.ARTICLE_SMALL.ordinal();
                }
                throw new RuntimeException("Received type article with null article");
            }
            // Any ItemType other than AD or ARTICLE lands here and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final SmallArticleViewHolder createSmallArticleViewHolder(ViewGroup parent) {
        ItemHeaderBinding4 binding = ItemHeaderBinding4.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SmallArticleViewHolder(binding);
    }

    /**
     * Ad rows use a banner view built in code rather than inflated from XML, with delayed loading
     * turned on before the holder wraps it.
     */
    private final AdViewHolder createAdViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        CommonAdBannerView commonAdBannerView = new CommonAdBannerView(context, null, 0, true);
        commonAdBannerView.setDelayLoading(true);
        return new AdViewHolder(commonAdBannerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItem item = (FeedItem)getItem(position);
        // The holder's class, which was fixed by the view type, decides which part of the item
        // gets bound. If that part is null, the holder is left untouched.
        if (holder instanceof BigArticleViewHolder) {
            ArticleItem article = item.getArticle();
            if (article != null) {
                ((BigArticleViewHolder)holder).bind(article);
            }
        } else if (holder instanceof SmallArticleViewHolder) {
            ArticleItem article = item.getArticle();
            if (article != null) {
                ((SmallArticleViewHolder)holder).bind(article);
            }
        } else if (holder instanceof AdViewHolder) {
            AdsHolder ad = item.getAd();
            if (ad != null) {
                ((AdViewHolder)holder).bind(ad);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // For example, view type 0 equals AD.ordinal() and produces an ad holder. The -1 returned
        // for NO_POSITION, or any other unknown number, falls through to the throw.
        if (viewType == ItemViewType.AD.ordinal()) {
            viewHolder = createAdViewHolder(parent);
        } else if (viewType == ItemViewType.ARTICLE_BIG.ordinal()) {
            viewHolder = createBigArticleViewHolder(parent);
        } else if (viewType == ItemViewType.ARTICLE_SMALL.ordinal()) {
            viewHolder = createSmallArticleViewHolder(parent);
        } else {
            throw new RuntimeException("NewsAdapter onCreateViewHolder invalid view type");
        }
        return viewHolder;
    }

    /**
     * Keeps its binding so that bind can push a new article into the same inflated views each time
     * the holder is reused.
     */
    public final class BigArticleViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextBinding6 binding;

        public BigArticleViewHolder(ImageTextBinding6 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ArticleItem article) {
            binding.setVariable(5,  article);
            // executePendingBindings applies the variable immediately rather than on the next
            // frame, so the row shows the new article before layout.
            binding.executePendingBindings();
        }
    }
    /**
     * Same shape as the big holder but built over ItemHeaderBinding4. Both holders set binding
     * variable 5 to the article.
     */
    public final class SmallArticleViewHolder extends RecyclerView.ViewHolder {
        private final ItemHeaderBinding4 binding;

        public SmallArticleViewHolder(ItemHeaderBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ArticleItem article) {
            binding.setVariable(5, article);
            binding.executePendingBindings();
        }
    }

    public enum ItemViewType {
        AD,
        ARTICLE_SMALL,
        ARTICLE_BIG;

        /**
         * Built once from values() when the class loads and returned unchanged by getEntries.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }
}
