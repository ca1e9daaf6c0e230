/*
 * Fetches the challenge rules for one ContestType, stores the response unchanged and gives its
 * ChallengeDetails as the model. The contest type's key is both the query argument and part of the
 * cache file name, so each type has its own file. A null contestType fails in both places.
 */
package app.source;

import app.api.ChallengeRulesResponse;
import app.graph.ChallengeDetails;
import app.graph.ContestType;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

/**
 * The rules of one kind of challenge (daily quiz, predictor ...), fetched by its contest type key.
 */
public class NodeDataSource extends CachedResource<ChallengeRulesResponse, ChallengeRulesResponse, ChallengeDetails> {
    transient QueryApi compiledQueryApi;
    private final ContestType contestType;

    public NodeDataSource(ContestType contestType) {
        this.contestType = contestType;
    }

    @Override
    protected Class<ChallengeRulesResponse> diskClass() {
        return ChallengeRulesResponse.class;
    }

    @Override
    protected SCRATCHObservable<ChallengeRulesResponse> fetchObservable(SubscriptionGroup queue) {
        // compiledQueryApi must already have been set by NodeDataSourceInjector, or this throws
        // NullPointerException.
        return compiledQueryApi.fetchChallengeRules(contestType.getKey());
    }

    @Override
    protected ChallengeDetails diskToModel(ChallengeRulesResponse response) {
        // Gives a null model when the response holds no rules.
        return response.getChallengeRules();
    }

    @Override
    protected ChallengeRulesResponse networkToDisk(ChallengeRulesResponse response) {
        return response;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The key follows the fixed prefix with no separator and is followed by .json: key "DAILY"
        // ends in "DAILY.json".
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchChallengeRules-d1b7a863264fc18afed88dc6be7c9a06" + contestType.getKey() + ".json");
    }
}
