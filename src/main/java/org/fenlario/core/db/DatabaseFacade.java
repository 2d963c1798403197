/*
 * Opens one Hibernate factory on the H2 url it is given. Each public method goes through
 * transaction(), which uses a new EntityManager and a transaction of its own, so every entity
 * returned is detached and changes to it are saved only by update. All calls on one facade run one
 * at a time under its lock. The query helpers bind their varargs as positional parameters, in
 * order.
 */
package org.fenlario.core.db;

import java.util.List;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;
import javax.persistence.Tuple;

import org.hibernate.cfg.Configuration;

/**
 * Hibernate over the database the settings name: the schema comes from the entities, the seed rows
 * from data.sql. Every call runs in a transaction of its own; query values are always parameters
 * (?1, ?2, ...).
 */
public class DatabaseFacade {
    private final EntityManagerFactory factory;

    public DatabaseFacade(String url, List<Class> entities) {
        // hbm2ddl create rebuilds the schema from the listed entities each time the facade is
        // built, and the rows of /data.sql are then imported into it.
        Configuration cfg = new Configuration()
                .setProperty("hibernate.connection.url", url)
                .setProperty("hibernate.connection.driver_class", "org.h2.Driver")
                .setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
                .setProperty("hibernate.hbm2ddl.auto", "create")
                .setProperty("hibernate.hbm2ddl.import_files", "/data.sql")
                .setProperty("hibernate.connection.pool_size", "4");
        // Only the classes in this list are mapped, so an entity used in a query must be included
        // here.
        entities.forEach(cfg::addAnnotatedClass);
        factory = cfg.buildSessionFactory();
    }

    /**
     * Synchronized, so only one transaction of this facade runs at a time. A RuntimeException
     * thrown by the work rolls back and is rethrown, and the EntityManager is closed in every
     * case.
     */
    private synchronized <T> T transaction(Function<EntityManager, T> work) {
        EntityManager em = factory.createEntityManager();
        try {
            em.getTransaction().begin();
            T result = work.apply(em);
            em.getTransaction().commit();
            return result;
        } catch (RuntimeException e) {
            // Rolls back only while the transaction is still active, for example when it was begun
            // but commit was not reached.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw e;
        } finally {
            em.close();
        }
    }

    /**
     * Parameter i of the varargs becomes ?(i+1); for example, list("... where a = ?1 and b = ?2",
     * T.class, x, y) binds x to ?1 and y to ?2.
     */
    private static <Q extends Query> Q bind(Q query, Object... params) {
        for (int i = 0; i < params.length; i++) {
            query.setParameter(i + 1, params[i]);
        }
        return query;
    }

    public <T> T persist(T entity) {
        return transaction(em -> {
            // The same instance that was passed in is returned, detached once the transaction
            // ends.
            em.persist(entity);
            return entity;
        });
    }

    public <T> T update(T entity) {
        // merge returns a managed copy, not the argument; callers should use the returned object.
        return transaction(em -> em.merge(entity));
    }

    public <T> T reload(T entity) {
        // Reads the row again by the entity's identifier; the result is null if the row is gone.
        return transaction(em -> (T) em.find(entity.getClass(), em.getEntityManagerFactory()
                .getPersistenceUnitUtil().getIdentifier(entity)));
    }

    public void remove(Object entity) {
        transaction(em -> {
            // The passed entity may be detached, so the row is looked up again in this
            // transaction; if it is already gone, nothing is removed.
            Object attached = em.find(entity.getClass(), em.getEntityManagerFactory()
                    .getPersistenceUnitUtil().getIdentifier(entity));
            if (attached != null) {
                em.remove(attached);
            }
            return null;
        });
    }

    public <T> T findByUuid(String uuid, Class<T> type) {
        // A null uuid gives null without opening a transaction, and a missing row also gives null.
        return uuid == null ? null : transaction(em -> em.find(type, uuid));
    }

    public <T> List<T> list(String jpql, Class<T> type, Object... params) {
        return transaction(em -> bind(em.createQuery(jpql, type), params).getResultList());
    }

    public <T> T find(String jpql, Class<T> type, Object... params) {
        // Loads the whole result list and returns its first element, or null if the list is empty.
        return list(jpql, type, params).stream().findFirst().orElse(null);
    }

    public List<Tuple> tuples(String jpql, Object... params) {
        return transaction(em -> bind(em.createQuery(jpql, Tuple.class), params).getResultList());
    }

    public int execute(String jpql, Object... params) {
        // Returns the number of rows the bulk update or delete changed.
        return transaction(em -> bind(em.createQuery(jpql), params).executeUpdate());
    }
}
