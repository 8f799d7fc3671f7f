package renbevio.app.com.renbevio.main.clean.data.local.db;

import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao_Impl;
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
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao_Impl;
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
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao_Impl;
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
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao_Impl;

/**
 * Lazily created accessors that return the data access objects, each built
 * once on first use.
 */
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {
  /**
   * Every DAO field is volatile because the accessors below read it without holding the lock.
   * Without volatile, a thread taking the unlocked fast path could see a non-null reference before
   * the constructor's writes are visible to it, and use a partly built DAO. Any field added for a
   * new DAO needs the same modifier.
   */
  private volatile DiscountProgramClientsDao _discountProgramClientsDao;

  private volatile DiscountProgramTTDao _discountProgramTTDao;

  private volatile TwinsDao _twinsDao;

  private volatile QuestItemsDao _questItemsDao;

  private volatile LastAnswersDao _lastAnswersDao;

  private volatile LastAnswerFilesDao _lastAnswerFilesDao;

  private volatile DocumentAttributesDao _documentAttributesDao;

  private volatile DocumentAttributeValuesDao _documentAttributeValuesDao;

  private volatile OrderCommentPatternsDao _orderCommentPatternsDao;

  private volatile RemainsDao _remainsDao;

  private volatile PriceForTwinsDao _priceForTwinsDao;

  private volatile PriceHeadersDao _priceHeadersDao;

  private volatile SalerRoutesDao _salerRoutesDao;

  private volatile ManufacturersDao _manufacturersDao;

  private volatile BrandsDao _brandsDao;

  private volatile SubBrandsDao _subBrandsDao;

  private volatile ClientsDao _clientsDao;

  private volatile BalancesDao _balancesDao;

  private volatile ContractHeadersDao _contractHeadersDao;

  private volatile ContractPricesDao _contractPricesDao;

  private volatile InvoicesDao _invoicesDao;

  private volatile ProductForTtByChannelDao _productForTtByChannelDao;

  private volatile StepsDao _stepsDao;

  private volatile VisitTypesDao _visitTypesDao;

  private volatile QuestCategoriesDao _questCategoriesDao;

  private volatile QuestHeadersDao _questHeadersDao;

  private volatile QuantityBySalePointsDao _quantityBySalePointsDao;

  private volatile StorageFilesDao _storageFilesDao;

  private volatile StorageFileTTDao _storageFileTTDao;

  private volatile StorageFoldersDao _storageFoldersDao;

  private volatile StorageFileQuestItemDao _storageFileQuestItemDao;

  private volatile StorageFileQuestHeadersDao _storageFileQuestHeadersDao;

  private volatile StorageFileChannelSalesDao _storageFileChannelSalesDao;

  private volatile SyncLoggerDao _syncLoggerDao;

  private volatile SubCategoriesDao _subCategoriesDao;

  private volatile SubCategoryLinesDao _subCategoryLinesDao;

  /**
   * Returns the one DiscountProgramClientsDao_Impl for this database instance, built on the first
   * call. All thirty-six accessors here follow the same double-checked pattern, so the rules noted
   * in this method apply to each of them. The field is set at most once and never cleared in this
   * class, and every caller gets the same object for the life of this database.
   */
  @Override
  public DiscountProgramClientsDao discountProgramClientsDao() {
    // Fast path: once the field is set, callers return without entering the monitor, so later
    // calls cost only volatile reads.
    if (_discountProgramClientsDao != null) {
      // The field is read a second time here. That is sound because it only ever changes from null
      // to a DAO and never back, so a non-null first read guarantees a non-null second read.
      return _discountProgramClientsDao;
    } else {
      // The lock is this database object, which every accessor here shares. The first creation of
      // one DAO therefore waits on the first creation of any other, and on any other code that
      // synchronizes on this instance. After a DAO exists, its accessor no longer takes the lock.
      synchronized(this) {
        // Checked again under the lock because two threads can both see null at the outer check.
        // The thread that enters second finds the field already set and skips construction, so
        // only one instance is ever built. Without this check, a later thread would overwrite the
        // field and different callers would hold different DAOs.
        if(_discountProgramClientsDao == null) {
          // The DAO receives this database, so it stays tied to this instance, and another
          // database instance builds its own set. If the constructor throws, the field stays null
          // and the next call tries again.
          _discountProgramClientsDao = new DiscountProgramClientsDao_Impl(this);
        }
        // Returns the stored field rather than a local. The thread that built the DAO and a thread
        // that lost the race therefore both hand back the same reference.
        return _discountProgramClientsDao;
      }
    }
  }

  @Override
  public DiscountProgramTTDao discountProgramTTDao() {
    if (_discountProgramTTDao != null) {
      return _discountProgramTTDao;
    } else {
      synchronized(this) {
        if(_discountProgramTTDao == null) {
          _discountProgramTTDao = new DiscountProgramTTDao_Impl(this);
        }
        return _discountProgramTTDao;
      }
    }
  }

  @Override
  public TwinsDao twinsDao() {
    if (_twinsDao != null) {
      return _twinsDao;
    } else {
      synchronized(this) {
        if(_twinsDao == null) {
          _twinsDao = new TwinsDao_Impl(this);
        }
        return _twinsDao;
      }
    }
  }

  @Override
  public QuestItemsDao questItemsDao() {
    if (_questItemsDao != null) {
      return _questItemsDao;
    } else {
      synchronized(this) {
        if(_questItemsDao == null) {
          _questItemsDao = new QuestItemsDao_Impl(this);
        }
        return _questItemsDao;
      }
    }
  }

  @Override
  public LastAnswersDao lastAnswersDao() {
    if (_lastAnswersDao != null) {
      return _lastAnswersDao;
    } else {
      synchronized(this) {
        if(_lastAnswersDao == null) {
          _lastAnswersDao = new LastAnswersDao_Impl(this);
        }
        return _lastAnswersDao;
      }
    }
  }

  @Override
  public LastAnswerFilesDao lastAnswerFilesDao() {
    if (_lastAnswerFilesDao != null) {
      return _lastAnswerFilesDao;
    } else {
      synchronized(this) {
        if(_lastAnswerFilesDao == null) {
          _lastAnswerFilesDao = new LastAnswerFilesDao_Impl(this);
        }
        return _lastAnswerFilesDao;
      }
    }
  }

  @Override
  public DocumentAttributesDao documentAttributesDao() {
    if (_documentAttributesDao != null) {
      return _documentAttributesDao;
    } else {
      synchronized(this) {
        if(_documentAttributesDao == null) {
          _documentAttributesDao = new DocumentAttributesDao_Impl(this);
        }
        return _documentAttributesDao;
      }
    }
  }

  @Override
  public DocumentAttributeValuesDao documentAttributeValuesDao() {
    if (_documentAttributeValuesDao != null) {
      return _documentAttributeValuesDao;
    } else {
      synchronized(this) {
        if(_documentAttributeValuesDao == null) {
          _documentAttributeValuesDao = new DocumentAttributeValuesDao_Impl(this);
        }
        return _documentAttributeValuesDao;
      }
    }
  }

  @Override
  public OrderCommentPatternsDao orderCommentPatternsDao() {
    if (_orderCommentPatternsDao != null) {
      return _orderCommentPatternsDao;
    } else {
      synchronized(this) {
        if(_orderCommentPatternsDao == null) {
          _orderCommentPatternsDao = new OrderCommentPatternsDao_Impl(this);
        }
        return _orderCommentPatternsDao;
      }
    }
  }

  @Override
  public RemainsDao remainsDao() {
    if (_remainsDao != null) {
      return _remainsDao;
    } else {
      synchronized(this) {
        if(_remainsDao == null) {
          _remainsDao = new RemainsDao_Impl(this);
        }
        return _remainsDao;
      }
    }
  }

  @Override
  public PriceForTwinsDao priceForTwinsDao() {
    if (_priceForTwinsDao != null) {
      return _priceForTwinsDao;
    } else {
      synchronized(this) {
        if(_priceForTwinsDao == null) {
          _priceForTwinsDao = new PriceForTwinsDao_Impl(this);
        }
        return _priceForTwinsDao;
      }
    }
  }

  @Override
  public PriceHeadersDao priceHeadersDao() {
    if (_priceHeadersDao != null) {
      return _priceHeadersDao;
    } else {
      synchronized(this) {
        if(_priceHeadersDao == null) {
          _priceHeadersDao = new PriceHeadersDao_Impl(this);
        }
        return _priceHeadersDao;
      }
    }
  }

  @Override
  public SalerRoutesDao salerRoutesDao() {
    if (_salerRoutesDao != null) {
      return _salerRoutesDao;
    } else {
      synchronized(this) {
        if(_salerRoutesDao == null) {
          _salerRoutesDao = new SalerRoutesDao_Impl(this);
        }
        return _salerRoutesDao;
      }
    }
  }

  @Override
  public ManufacturersDao manufacturersDao() {
    if (_manufacturersDao != null) {
      return _manufacturersDao;
    } else {
      synchronized(this) {
        if(_manufacturersDao == null) {
          _manufacturersDao = new ManufacturersDao_Impl(this);
        }
        return _manufacturersDao;
      }
    }
  }

  @Override
  public BrandsDao brandsDao() {
    if (_brandsDao != null) {
      return _brandsDao;
    } else {
      synchronized(this) {
        if(_brandsDao == null) {
          _brandsDao = new BrandsDao_Impl(this);
        }
        return _brandsDao;
      }
    }
  }

  @Override
  public SubBrandsDao subBrandsDao() {
    if (_subBrandsDao != null) {
      return _subBrandsDao;
    } else {
      synchronized(this) {
        if(_subBrandsDao == null) {
          _subBrandsDao = new SubBrandsDao_Impl(this);
        }
        return _subBrandsDao;
      }
    }
  }

  @Override
  public ClientsDao clientsDao() {
    if (_clientsDao != null) {
      return _clientsDao;
    } else {
      synchronized(this) {
        if(_clientsDao == null) {
          _clientsDao = new ClientsDao_Impl(this);
        }
        return _clientsDao;
      }
    }
  }

  @Override
  public BalancesDao balancesDao() {
    if (_balancesDao != null) {
      return _balancesDao;
    } else {
      synchronized(this) {
        if(_balancesDao == null) {
          _balancesDao = new BalancesDao_Impl(this);
        }
        return _balancesDao;
      }
    }
  }

  @Override
  public ContractHeadersDao contractHeadersDao() {
    if (_contractHeadersDao != null) {
      return _contractHeadersDao;
    } else {
      synchronized(this) {
        if(_contractHeadersDao == null) {
          _contractHeadersDao = new ContractHeadersDao_Impl(this);
        }
        return _contractHeadersDao;
      }
    }
  }

  @Override
  public ContractPricesDao contractPricesDao() {
    if (_contractPricesDao != null) {
      return _contractPricesDao;
    } else {
      synchronized(this) {
        if(_contractPricesDao == null) {
          _contractPricesDao = new ContractPricesDao_Impl(this);
        }
        return _contractPricesDao;
      }
    }
  }

  @Override
  public InvoicesDao invoicesDao() {
    if (_invoicesDao != null) {
      return _invoicesDao;
    } else {
      synchronized(this) {
        if(_invoicesDao == null) {
          _invoicesDao = new InvoicesDao_Impl(this);
        }
        return _invoicesDao;
      }
    }
  }

  @Override
  public ProductForTtByChannelDao productForTtByChannelDao() {
    if (_productForTtByChannelDao != null) {
      return _productForTtByChannelDao;
    } else {
      synchronized(this) {
        if(_productForTtByChannelDao == null) {
          _productForTtByChannelDao = new ProductForTtByChannelDao_Impl(this);
        }
        return _productForTtByChannelDao;
      }
    }
  }

  @Override
  public StepsDao stepsDao() {
    if (_stepsDao != null) {
      return _stepsDao;
    } else {
      synchronized(this) {
        if(_stepsDao == null) {
          _stepsDao = new StepsDao_Impl(this);
        }
        return _stepsDao;
      }
    }
  }

  @Override
  public VisitTypesDao visitTypesDao() {
    if (_visitTypesDao != null) {
      return _visitTypesDao;
    } else {
      synchronized(this) {
        if(_visitTypesDao == null) {
          _visitTypesDao = new VisitTypesDao_Impl(this);
        }
        return _visitTypesDao;
      }
    }
  }

  @Override
  public QuestCategoriesDao questCategoriesDao() {
    if (_questCategoriesDao != null) {
      return _questCategoriesDao;
    } else {
      synchronized(this) {
        if(_questCategoriesDao == null) {
          _questCategoriesDao = new QuestCategoriesDao_Impl(this);
        }
        return _questCategoriesDao;
      }
    }
  }

  @Override
  public QuestHeadersDao questHeadersDao() {
    if (_questHeadersDao != null) {
      return _questHeadersDao;
    } else {
      synchronized(this) {
        if(_questHeadersDao == null) {
          _questHeadersDao = new QuestHeadersDao_Impl(this);
        }
        return _questHeadersDao;
      }
    }
  }

  @Override
  public QuantityBySalePointsDao quantityBySalePointsDao() {
    if (_quantityBySalePointsDao != null) {
      return _quantityBySalePointsDao;
    } else {
      synchronized(this) {
        if(_quantityBySalePointsDao == null) {
          _quantityBySalePointsDao = new QuantityBySalePointsDao_Impl(this);
        }
        return _quantityBySalePointsDao;
      }
    }
  }

  @Override
  public StorageFilesDao storageFilesDao() {
    if (_storageFilesDao != null) {
      return _storageFilesDao;
    } else {
      synchronized(this) {
        if(_storageFilesDao == null) {
          _storageFilesDao = new StorageFilesDao_Impl(this);
        }
        return _storageFilesDao;
      }
    }
  }

  @Override
  public StorageFileTTDao storageFileTTDao() {
    if (_storageFileTTDao != null) {
      return _storageFileTTDao;
    } else {
      synchronized(this) {
        if(_storageFileTTDao == null) {
          _storageFileTTDao = new StorageFileTTDao_Impl(this);
        }
        return _storageFileTTDao;
      }
    }
  }

  @Override
  public StorageFoldersDao storageFoldersDao() {
    if (_storageFoldersDao != null) {
      return _storageFoldersDao;
    } else {
      synchronized(this) {
        if(_storageFoldersDao == null) {
          _storageFoldersDao = new StorageFoldersDao_Impl(this);
        }
        return _storageFoldersDao;
      }
    }
  }

  @Override
  public StorageFileQuestItemDao storageFileQuestItemDao() {
    if (_storageFileQuestItemDao != null) {
      return _storageFileQuestItemDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestItemDao == null) {
          _storageFileQuestItemDao = new StorageFileQuestItemDao_Impl(this);
        }
        return _storageFileQuestItemDao;
      }
    }
  }

  @Override
  public StorageFileQuestHeadersDao storageFileQuestHeadersDao() {
    if (_storageFileQuestHeadersDao != null) {
      return _storageFileQuestHeadersDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestHeadersDao == null) {
          _storageFileQuestHeadersDao = new StorageFileQuestHeadersDao_Impl(this);
        }
        return _storageFileQuestHeadersDao;
      }
    }
  }

  @Override
  public StorageFileChannelSalesDao storageFileChannelSalesDao() {
    if (_storageFileChannelSalesDao != null) {
      return _storageFileChannelSalesDao;
    } else {
      synchronized(this) {
        if(_storageFileChannelSalesDao == null) {
          _storageFileChannelSalesDao = new StorageFileChannelSalesDao_Impl(this);
        }
        return _storageFileChannelSalesDao;
      }
    }
  }

  @Override
  public SyncLoggerDao syncLoggerDao() {
    if (_syncLoggerDao != null) {
      return _syncLoggerDao;
    } else {
      synchronized(this) {
        if(_syncLoggerDao == null) {
          _syncLoggerDao = new SyncLoggerDao_Impl(this);
        }
        return _syncLoggerDao;
      }
    }
  }

  @Override
  public SubCategoriesDao subCategoriesDao() {
    if (_subCategoriesDao != null) {
      return _subCategoriesDao;
    } else {
      synchronized(this) {
        if(_subCategoriesDao == null) {
          _subCategoriesDao = new SubCategoriesDao_Impl(this);
        }
        return _subCategoriesDao;
      }
    }
  }

  /**
   * A new DAO accessor needs its own volatile field above and a copy of this shape with both null
   * checks and the shared lock kept.
   */
  @Override
  public SubCategoryLinesDao subCategoryLinesDao() {
    if (_subCategoryLinesDao != null) {
      return _subCategoryLinesDao;
    } else {
      synchronized(this) {
        if(_subCategoryLinesDao == null) {
          _subCategoryLinesDao = new SubCategoryLinesDao_Impl(this);
        }
        return _subCategoryLinesDao;
      }
    }
  }
}
