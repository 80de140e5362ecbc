/*
 * Singleton work queue that hands BaseRequest objects to a consumer through next. Requests whose
 * getActive is true go to a priority list and the rest go to a normal list, and next drains the
 * priority list first. When the device sets image batch limits, next merges queued ImageRequests
 * into one ImageBatch. Each returned item is recorded in inFlight until remove is called, so
 * cancelByType can reach it. enqueue, next and clearAll lock the singleton, while inFlight is
 * locked on its own monitor.
 */
package unnamed;

import java.util.Vector;

public final class RequestDispatcher
{
  private static RequestDispatcher instance = null;
  /**
   * The lists are static and shared by every caller of the single instance.
   */
  private static Vector pendingNormal = new Vector(10);
  private static Vector pendingPriority = new Vector(10);

  private static Vector inFlight = new Vector(10);

  private boolean paused = false;

  public static synchronized RequestDispatcher getInstance()
  {
    if (instance == null) {
      instance = new RequestDispatcher();
    }
    return instance;
  }

  private RequestDispatcher()
  {
  }

  public final synchronized void enqueue(BaseRequest item)
  {
    // notifyAll wakes a consumer blocked in next.
    if (item.getActive())
      pendingPriority.addElement(item);
    else {
      pendingNormal.addElement(item);
    }
    notifyAll();
  }

  public final synchronized void enqueueFirst(BaseRequest item)
  {
    // The item jumps ahead of others in its own list, but a normal item still waits behind every
    // priority item.
    if (item.getActive())
      pendingPriority.insertElementAt(item, 0);
    else {
      pendingNormal.insertElementAt(item, 0);
    }
    notifyAll();
  }

  public final BaseRequest next()
  {
    BaseRequest item = null;
    synchronized (this) {
      // The loop re-checks after each wake because another consumer may have taken the item.
      // invokePush runs each time the queue is found empty. An interrupt makes next return null,
      // which callers must handle.
      while ((pendingPriority.size() == 0) && (pendingNormal.size() == 0))
      {
        PushService.getInstance().invokePush();

        try
        {
          wait();
        }
        catch (InterruptedException e) {
          return null;
        }
      }
      if (pendingPriority.size() > 0) {
        item = (BaseRequest)pendingPriority.firstElement();

        pendingPriority.removeElementAt(0);
      }
      else if (pendingNormal.size() > 0) {
        item = (BaseRequest)pendingNormal.firstElement();

        pendingNormal.removeElementAt(0);
      }

      int maxSize = SessionManager.connect().notifyDevice().getMaxImgBatchSize();
      int maxNumber = SessionManager.connect().notifyDevice().getMaxImgBatchNumber();
      // Batching happens only when both device limits are positive and the item just taken is an
      // ImageRequest.
      if ((maxNumber > 0) && (maxSize > 0))
        if ((item instanceof ImageRequest))
        {
          // The size limit is in thousands of bytes. It is compared with batch.getTimeout(), which
          // the log below reports as the expected byte count. A limit of 50 gives 50000.
          int maxBytes = maxSize * 1000;

          ImageRequest ir = (ImageRequest)item;
          ImageBatch batch = new ImageBatch();
          batch.setBaseUrl(ir.getBaseUrl());
          batch.add(ir);

          for (int i = 0; (i < pendingPriority.size()) && (batch.getTimeout() < maxBytes) && (batch.size() < maxNumber); 
            i++)
          {
            BaseRequest req = (BaseRequest)pendingPriority.elementAt(i);
            if ((req instanceof ImageRequest)) {
              batch.add((ImageRequest)req);

              // After a removal, i-- keeps the index on the element that shifted into this slot,
              // so it is not skipped.
              pendingPriority.removeElementAt(i);
              i--;
            }
          }

          // The normal list is scanned only when the priority scan left room.
          if ((batch.getTimeout() < maxBytes) && (batch.size() < maxNumber)) {
            for (int i = 0; (i < pendingNormal.size()) && (batch.getTimeout() < maxBytes) && (batch.size() < maxNumber); 
              i++)
            {
              BaseRequest req = (BaseRequest)pendingNormal.elementAt(i);
              if ((req instanceof ImageRequest)) {
                batch.add((ImageRequest)req);

                pendingNormal.removeElementAt(i);
                i--;
              }
            }

            // If nothing was added, the original request is returned unwrapped and the batch is
            // discarded.
            if (batch.size() > 1) {
              item = batch;
              Log.info("===== Sending a batch of size " + batch.size() + " expecting " + batch.getTimeout() + " bytes");
            }
            else {
              item = ir;
              Log.info("===== Batch not needed. A single Image download.");
            }
          }
          else {
            // When a limit is already reached, the batch is returned even with one item. With
            // maxNumber 1, the first add fills it.
            item = batch;
          }
        }
    }
    // Tracking happens outside the queue lock. An interrupted wait returns null before this point,
    // so null is never recorded.
    if (item != null) {
      synchronized (inFlight) {
        inFlight.addElement(item);
      }
    }

    return item;
  }

  /**
   * Only pending requests are dropped. In-flight ones stay tracked.
   */
  public static void clearAll()
  {
    synchronized (getInstance()) {
      pendingPriority.removeAllElements();
      pendingNormal.removeAllElements();
    }
  }

  private static synchronized void removeByClass(Class clazz, boolean clearImages)
  {
    if (clazz == null) return;

    // The lists are walked backwards so removals do not shift unvisited elements. clearImages
    // casts each match to ImageRequest, so it requires an image class.
    for (int i = pendingPriority.size() - 1; i > -1; i--) {
      BaseRequest req = (BaseRequest)pendingPriority.elementAt(i);
      if (clazz.isInstance(req)) {
        pendingPriority.removeElement(req);
        if (clearImages) {
          ImageCache.getInstance().clearPending((ImageRequest)req);
        }
      }
    }
    for (int i = pendingNormal.size() - 1; i > -1; i--) {
      BaseRequest req = (BaseRequest)pendingNormal.elementAt(i);
      if (clazz.isInstance(req)) {
        pendingNormal.removeElement(req);
        if (clearImages)
          ImageCache.getInstance().clearPending((ImageRequest)req);
      }
    }
  }

  public final synchronized void cancelDownloads()
  {
    SessionUpdateRequest uObj = new SessionUpdateRequest();
    // A fresh instance supplies the class to match, so every pending SessionUpdateRequest is
    // removed and in-flight ones are not touched.
    removeByClass(((Object)uObj).getClass(), false);
  }

  public static void cancelByType(SourceType type)
  {
    synchronized (inFlight) {
      // In-flight requests are cancelled but stay in the list until remove is called. Services are
      // compared by identity.
      for (int i = 0; i < inFlight.size(); i++) {
        BaseRequest r = (BaseRequest)inFlight.elementAt(i);
        if (r.getService() == type) r.cancel();
      }
    }

    synchronized (getInstance()) {
      for (int i = pendingPriority.size() - 1; i > -1; i--)
      {
        BaseRequest r = (BaseRequest)pendingPriority.elementAt(i);
        if (r.getService() == type) {
          pendingPriority.removeElement(r);
        }
      }

      for (int i = pendingNormal.size() - 1; i > -1; i--) {
        BaseRequest r = (BaseRequest)pendingNormal.elementAt(i);
        if (r.getService() == type) {
          pendingNormal.removeElement(r);
        }
      }
    }
  }

  public static void remove(BaseRequest req) {
    synchronized (inFlight) {
      // Matching uses equals, and only the first match is removed.
      for (int i = 0; i < inFlight.size(); i++) {
        BaseRequest r = (BaseRequest)inFlight.elementAt(i);
        if (r.equals(req)) {
          inFlight.removeElementAt(i);

          return;
        }
      }
    }
  }
}
