package renbevio.app.com.renbevio.main.clean.data.local.db;

import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out one DAO object per accessor, created on first use and reused for the life of this
 * database object. Unchecked and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {
  // Every DAO field is volatile because the accessors read it outside any lock. Without volatile,
  // another thread could see a non-null reference before the writes made by the DAO constructor
  // are visible to it. Each field stays null until its accessor first runs, and nothing here
  // resets it.
  private volatile OrderHeaderDao _orderHeaderDao;

  private volatile ProductGroupsDao _productGroupsDao;

  private volatile RemnantDocumentsDao _remnantDocumentsDao;

  private volatile ProductsDao _productsDao;

  private volatile PriceItemsDao _priceItemsDao;

  private volatile ContactsDao _contactsDao;

  private volatile PointsOfSaleDao _pointsOfSaleDao;

  private volatile RemnantDocumentsDetailsDao _remnantDocumentsDetailsDao;

  private volatile SettingsDao _settingsDao;

  private volatile OrderPaymentFormDao _orderPaymentFormDao;

  private volatile DiscountProgramDao _discountProgramDao;

  private volatile PromoActionDao _promoActionDao;

  private volatile TempOrderItemsDao _tempOrderItemsDao;

  private volatile DiscountProgramResultsTempDao _discountProgramResultsTempDao;

  private volatile DiscountItemsDao _discountItemsDao;

  // Room reads this map when the database is opened to check that every converter class a DAO
  // needs was supplied through the builder. A missing converter makes opening fail instead of
  // surfacing later inside a query.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call, so nothing is shared between callers. Keys are the DAO
    // interfaces, and values are the lists returned by each implementation's static
    // getRequiredConverters. HashMap keeps no order, so the order of the puts below has no effect.
    // An interface put twice would keep only its later list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderHeaderDao.class, OrderHeaderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductGroupsDao.class, ProductGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemnantDocumentsDao.class, RemnantDocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceItemsDao.class, PriceItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSaleDao.class, PointsOfSaleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemnantDocumentsDetailsDao.class, RemnantDocumentsDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderPaymentFormDao.class, OrderPaymentFormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramDao.class, DiscountProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoActionDao.class, PromoActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempOrderItemsDao.class, TempOrderItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramResultsTempDao.class, DiscountProgramResultsTempDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountItemsDao.class, DiscountItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramClientsDao.class, DiscountProgramClientsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramTTDao.class, DiscountProgramTTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TwinsDao.class, TwinsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestItemsDao.class, QuestItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastAnswersDao.class, LastAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastAnswerFilesDao.class, LastAnswerFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentAttributesDao.class, DocumentAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentAttributeValuesDao.class, DocumentAttributeValuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderCommentPatternsDao.class, OrderCommentPatternsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemainsDao.class, RemainsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceForTwinsDao.class, PriceForTwinsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceHeadersDao.class, PriceHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalerRoutesDao.class, SalerRoutesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManufacturersDao.class, ManufacturersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandsDao.class, BrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubBrandsDao.class, SubBrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientsDao.class, ClientsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BalancesDao.class, BalancesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractHeadersDao.class, ContractHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractPricesDao.class, ContractPricesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicesDao.class, InvoicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductForTtByChannelDao.class, ProductForTtByChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepsDao.class, StepsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitTypesDao.class, VisitTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestCategoriesDao.class, QuestCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestHeadersDao.class, QuestHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuantityBySalePointsDao.class, QuantityBySalePointsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFilesDao.class, StorageFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileTTDao.class, StorageFileTTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFoldersDao.class, StorageFoldersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileQuestItemDao.class, StorageFileQuestItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileQuestHeadersDao.class, StorageFileQuestHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileChannelSalesDao.class, StorageFileChannelSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncLoggerDao.class, SyncLoggerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoriesDao.class, SubCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryLinesDao.class, SubCategoryLinesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazy creation with a double check. Every accessor below follows the same pattern, differing
  // only in its field and implementation class.
  @Override
  public OrderHeaderDao orderHeaderDao() {
    // Fast path: once the DAO exists, callers return here without ever taking the lock.
    if (_orderHeaderDao != null) {
      return _orderHeaderDao;
    } else {
      // The lock is the database object itself, so all accessors share one monitor. Creating one
      // DAO briefly blocks creation of any other, and any code elsewhere that synchronizes on this
      // object also waits here.
      synchronized(this) {
        // Re-check under the lock. Two threads can both see null in the outer check. Without this
        // second test, the later one would build a second DAO and overwrite the first, and callers
        // could end up holding different instances.
        if(_orderHeaderDao == null) {
          // Construction happens at most once per database object, and the new DAO receives this
          // database as its only argument.
          _orderHeaderDao = new OrderHeaderDao_Impl(this);
        }
        // This read happens inside the lock, so it sees either the instance this thread just
        // stored or the one stored by the thread that got the lock first.
        return _orderHeaderDao;
      }
    }
  }

  // Same once-only creation as orderHeaderDao; every caller shares the returned ProductGroupsDao.
  @Override
  public ProductGroupsDao productGroupsDao() {
    if (_productGroupsDao != null) {
      return _productGroupsDao;
    } else {
      synchronized(this) {
        if(_productGroupsDao == null) {
          _productGroupsDao = new ProductGroupsDao_Impl(this);
        }
        return _productGroupsDao;
      }
    }
  }

  // Created once under the database lock, then returned without locking on later calls.
  @Override
  public RemnantDocumentsDao remnantDocumentsDao() {
    if (_remnantDocumentsDao != null) {
      return _remnantDocumentsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDao == null) {
          _remnantDocumentsDao = new RemnantDocumentsDao_Impl(this);
        }
        return _remnantDocumentsDao;
      }
    }
  }

  // Same pattern: the outer check skips the lock, and the inner check stops a second
  // ProductsDao_Impl from being built.
  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  // Returns the single PriceItemsDao for this database, creating it on the first call.
  @Override
  public PriceItemsDao priceItemsDao() {
    if (_priceItemsDao != null) {
      return _priceItemsDao;
    } else {
      synchronized(this) {
        if(_priceItemsDao == null) {
          _priceItemsDao = new PriceItemsDao_Impl(this);
        }
        return _priceItemsDao;
      }
    }
  }

  // Same double-checked creation, guarded by the monitor of this database.
  @Override
  public PointsOfSaleDao pointsOfSaleDao() {
    if (_pointsOfSaleDao != null) {
      return _pointsOfSaleDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleDao == null) {
          _pointsOfSaleDao = new PointsOfSaleDao_Impl(this);
        }
        return _pointsOfSaleDao;
      }
    }
  }

  // Returns the shared ContactsDao, built at most once even when several threads call together.
  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  // Same pattern for _remnantDocumentsDetailsDao; once set, the field keeps its instance for as
  // long as this database exists.
  @Override
  public RemnantDocumentsDetailsDao remnantDocumentsDetailsDao() {
    if (_remnantDocumentsDetailsDao != null) {
      return _remnantDocumentsDetailsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDetailsDao == null) {
          _remnantDocumentsDetailsDao = new RemnantDocumentsDetailsDao_Impl(this);
        }
        return _remnantDocumentsDetailsDao;
      }
    }
  }

  // Returns the single SettingsDao, created on first use under the database lock.
  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  // Same double-checked creation for OrderPaymentFormDao.
  @Override
  public OrderPaymentFormDao orderPaymentFormDao() {
    if (_orderPaymentFormDao != null) {
      return _orderPaymentFormDao;
    } else {
      synchronized(this) {
        if(_orderPaymentFormDao == null) {
          _orderPaymentFormDao = new OrderPaymentFormDao_Impl(this);
        }
        return _orderPaymentFormDao;
      }
    }
  }

  // Returns the shared DiscountProgramDao; only the first call takes the lock.
  @Override
  public DiscountProgramDao discountProgramDao() {
    if (_discountProgramDao != null) {
      return _discountProgramDao;
    } else {
      synchronized(this) {
        if(_discountProgramDao == null) {
          _discountProgramDao = new DiscountProgramDao_Impl(this);
        }
        return _discountProgramDao;
      }
    }
  }

  // Same pattern: later calls read the volatile field and return without locking.
  @Override
  public PromoActionDao promoActionDao() {
    if (_promoActionDao != null) {
      return _promoActionDao;
    } else {
      synchronized(this) {
        if(_promoActionDao == null) {
          _promoActionDao = new PromoActionDao_Impl(this);
        }
        return _promoActionDao;
      }
    }
  }

  // Returns the single TempOrderItemsDao, built at most once per database object.
  @Override
  public TempOrderItemsDao tempOrderItemsDao() {
    if (_tempOrderItemsDao != null) {
      return _tempOrderItemsDao;
    } else {
      synchronized(this) {
        if(_tempOrderItemsDao == null) {
          _tempOrderItemsDao = new TempOrderItemsDao_Impl(this);
        }
        return _tempOrderItemsDao;
      }
    }
  }

  // Returns the DiscountProgramResultsTempDao held in _discountProgramResultsTempDao, created once
  // under the database lock like the others.
  @Override
  public DiscountProgramResultsTempDao tempDiscountProgramResultsTempDao() {
    if (_discountProgramResultsTempDao != null) {
      return _discountProgramResultsTempDao;
    } else {
      synchronized(this) {
        if(_discountProgramResultsTempDao == null) {
          _discountProgramResultsTempDao = new DiscountProgramResultsTempDao_Impl(this);
        }
        return _discountProgramResultsTempDao;
      }
    }
  }

  // Same double-checked creation for DiscountItemsDao; all callers get the same instance.
  @Override
  public DiscountItemsDao discountItemsDao() {
    if (_discountItemsDao != null) {
      return _discountItemsDao;
    } else {
      synchronized(this) {
        if(_discountItemsDao == null) {
          _discountItemsDao = new DiscountItemsDao_Impl(this);
        }
        return _discountItemsDao;
      }
    }
  }

}
