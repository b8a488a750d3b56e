/*
 * Keeps a list of serialized PublishSubjects for each tag. register adds a new subject and returns
 * it as an Observable. post pushes content into each subject under the tag, and unregister removes
 * one subject, dropping the tag once its list is empty. Being PublishSubjects, they deliver only
 * posts made after subscription. A post to a tag with no list is discarded.
 */
package com.pribelio.youziyou.rx;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Event bus by tag: every observable registered under a tag receives what is posted under it.
 * Content may be null (RxJava 1 passes nulls through).
 */
public class RxBus {

    private static RxBus instance;

    private final ConcurrentHashMap<Object, List<Subject<Object, Object>>> subjects = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static synchronized RxBus $() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            // putIfAbsent makes two threads that register the same new tag at once share one list,
            // instead of one list replacing the other.
            List<Subject<Object, Object>> previous = subjects.putIfAbsent(tag, list);
            if (previous != null) {
                list = previous;
            }
        }
        // Serializing lets posts from several threads reach a subscriber one at a time.
        Subject<Object, Object> subject = PublishSubject.<Object>create().toSerialized();
        list.add(subject);
        return (Observable<T>) subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            // Removal goes by equality, so the caller must pass the exact Observable that register
            // returned.
            list.remove(observable);
            if (list.isEmpty()) {
                // The two-argument remove deletes the entry only while the tag still maps to this
                // list.
                subjects.remove(tag, list);
            }
        }
    }

    public void post(Object tag, Object content) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            // The copy-on-write list is iterated as a snapshot, so register or unregister during a
            // post does not disturb the loop.
            for (Subject<Object, Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
