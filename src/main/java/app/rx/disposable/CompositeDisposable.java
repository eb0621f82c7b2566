/*
 * Holds a set of Disposables so they can be released together. add stores each item until dispose
 * runs; after that, the container stays disposed and disposes any newly added item at once. The
 * disposed flag and the lazily created OpenHashSet change only inside synchronized(this), while
 * the volatile flag lets callers skip the lock once disposed. dispose detaches the set under the
 * lock, then disposes its items outside it and collects their failures, so a failing item does not
 * stop the others.
 */
package app.rx.disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on the first successful add and set to null by dispose; null means nothing has been
     * added yet or the container is disposed.
     */
    public OpenHashSet<Disposable> disposables;

    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    /**
     * 从内部的容器中移除disposable，但不调用其dispose
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        //未调用dispose
        if (!disposed) {
            synchronized (this) {
                //未调用dispose
                if (!disposed) {
                    // The flag is read again under the lock because dispose may run between the
                    // unlocked check and acquiring the lock.
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set != null && set.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                //未调用dispose
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        //disposed=true时，新加进来的都要dispose掉
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Only an item this container held is disposed here; for any other item, nothing is
        // disposed and false is returned.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            // Nulling the field under the lock means a later add or delete sees disposed and never
            // touches the detached set.
            disposables = null;
        }
        // Runs outside the lock, so each item's own dispose code never executes while this
        // container's lock is held.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys();
        for (Object o : array) {
            // The instanceof test also skips any null entries in the returned key array.
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable e) {
                    // Fatal errors such as VirtualMachineError are rethrown at once and abandon
                    // the remaining items; all other failures are collected so disposal continues.
                    Exceptions.throwIfFatal(e);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(e);
                }
            }
        }
        if (errors != null) {
            //只有一个异常时直接抛出该异常
            if (errors.size() == 1) {
                // wrapOrThrow throws an Error as is, returns a RuntimeException to be thrown, and
                // wraps a checked exception in a RuntimeException.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            // For example, two failing items produce one CompositeException holding both, and this
            // throw happens only after every item has been tried.
            throw new CompositeException(errors);
        }

    }
}
