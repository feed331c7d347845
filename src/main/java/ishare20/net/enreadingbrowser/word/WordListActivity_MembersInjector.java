/*
 * Sets the four injected fields of a WordListActivity from Dagger providers. The constructor, or
 * create, stores one Provider per dependency. injectMembers then pulls a value from each provider
 * and hands it to a static setter: first the inherited userPreferences through
 * ThemableWordListActivtity_MembersInjector, then the repository and the two schedulers.
 */
package ishare20.net.enreadingbrowser.word;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import ishare20.net.enreadingbrowser.database.word.WordRepository;
import ishare20.net.enreadingbrowser.preference.UserPreferences;

import javax.inject.Provider;

public final class WordListActivity_MembersInjector implements MembersInjector<WordListActivity> {
    private final Provider<UserPreferences> userPreferencesProvider;

    private final Provider<WordRepository> wordRepositoryProvider;

    /**
     * Two providers share the type Scheduler, so only their position in the constructor keeps the
     * database and main schedulers apart. Swapping those arguments would still compile and would
     * silently swap which scheduler lands in each field.
     */
    private final Provider<Scheduler> databaseSchedulerProvider;

    private final Provider<Scheduler> mainSchedulerProvider;

    public WordListActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
                                            Provider<WordRepository> wordRepositoryProvider,
                                            Provider<Scheduler> databaseSchedulerProvider,
                                            Provider<Scheduler> mainSchedulerProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.wordRepositoryProvider = wordRepositoryProvider;
        this.databaseSchedulerProvider = databaseSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static MembersInjector<WordListActivity> create(
            Provider<UserPreferences> userPreferencesProvider,
            Provider<WordRepository> wordRepositoryProvider,
            Provider<Scheduler> databaseSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return new WordListActivity_MembersInjector(userPreferencesProvider, wordRepositoryProvider,
                databaseSchedulerProvider, mainSchedulerProvider);
    }

    @Override
    public void injectMembers(WordListActivity instance) {
        // Calls the parent injector's setter, so the userPreferences field declared for
        // ThemableWordListActivtity is filled the same way here. Calling it first sets the
        // superclass field before the subclass ones.
        ThemableWordListActivtity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        injectWordRepository(instance, wordRepositoryProvider.get());
        injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
        injectMainScheduler(instance, mainSchedulerProvider.get());
    }

    /**
     * These static setters assign package-visible fields directly. They can be called without an
     * injector instance, for example to set a single field by hand.
     */
    public static void injectWordRepository(WordListActivity instance, WordRepository wordRepository) {
        instance.wordRepository = wordRepository;
    }

    public static void injectDatabaseScheduler(WordListActivity instance,
                                               Scheduler databaseScheduler) {
        instance.databaseScheduler = databaseScheduler;
    }

    public static void injectMainScheduler(WordListActivity instance,
                                           Scheduler mainScheduler) {
        instance.mainScheduler = mainScheduler;
    }
}
