// Stand-in for the platform's Health Connect service ("healthconnect"), a system service that
// Robolectric doesn't publish: an in-memory store behind the service's binder interface with just
// the calls that the Health Connect client (connect-client 1.1.0, through HealthConnectManager)
// makes for the app's jobs: insert, read, update and delete records, the change-log token and the
// changes. Granted permissions are the package manager's, as on a device. A run publishes it with
// ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService.class, service)
// before the app asks for Health Connect. Records of another app are put in with insertAs, or for
// a run by the system property healthconnect.records: "nutrition=95,hydration=0.3,weight=68.5"
// (kcal, litres, kg), stored as com.example.otherapp's records of two minutes ago.
package healthconnect;

import android.content.AttributionSource;
import android.health.connect.RecordIdFilter;
import android.health.connect.aidl.DeleteUsingFiltersRequestParcel;
import android.health.connect.aidl.IChangeLogsResponseCallback;
import android.health.connect.aidl.IEmptyResponseCallback;
import android.health.connect.aidl.IGetChangeLogTokenCallback;
import android.health.connect.aidl.IHealthConnectService;
import android.health.connect.aidl.IInsertRecordsResponseCallback;
import android.health.connect.aidl.IReadRecordsResponseCallback;
import android.health.connect.aidl.InsertRecordsResponseParcel;
import android.health.connect.aidl.ReadRecordsRequestParcel;
import android.health.connect.aidl.ReadRecordsResponseParcel;
import android.health.connect.aidl.RecordsParcel;
import android.health.connect.changelog.ChangeLogTokenRequest;
import android.health.connect.changelog.ChangeLogTokenResponse;
import android.health.connect.changelog.ChangeLogsRequest;
import android.health.connect.changelog.ChangeLogsResponse;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.Record;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Volume;
import android.health.connect.internal.datatypes.InstantRecordInternal;
import android.health.connect.internal.datatypes.IntervalRecordInternal;
import android.health.connect.internal.datatypes.RecordInternal;
import android.health.connect.internal.datatypes.utils.RecordMapper;
import android.os.RemoteException;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HealthConnectService extends IHealthConnectService.Default {
    /** A change of the log: the record's type and id, and whether it was deleted. */
    private record Change(int type, String id, boolean deleted, long time) {}

    private final List<RecordInternal<?>> records = new ArrayList<>();
    private final List<Change> changes = new ArrayList<>();

    public HealthConnectService() {
        Instant time = Instant.now().minusSeconds(120);
        List<Record> given = new ArrayList<>();
        for (String entry : System.getProperty("healthconnect.records", "").split(",")) {
            String[] value = entry.trim().split("=", 2);
            if (value.length < 2) continue;
            double amount = Double.parseDouble(value[1]);
            Metadata metadata = new Metadata.Builder().build();
            switch (value[0]) {
                case "nutrition" -> given.add(new NutritionRecord.Builder(metadata, time, time.plusSeconds(60)).setEnergy(Energy.fromCalories(amount * 1000)).build());
                case "hydration" -> given.add(new HydrationRecord.Builder(metadata, time, time.plusSeconds(60), Volume.fromLiters(amount)).build());
                case "weight" -> given.add(new WeightRecord.Builder(metadata, time, Mass.fromGrams(amount * 1000)).build());
                default -> throw new IllegalArgumentException("healthconnect.records: " + entry);
            }
        }
        insertAs("com.example.otherapp", given);
    }

    /** Inserts records as the app of the package would (another app's records, for a run). */
    public void insertAs(String packageName, List<Record> newRecords) {
        List<RecordInternal<?>> internal = new ArrayList<>();
        for (Record record : newRecords) internal.add(record.toRecordInternal());
        store(packageName, internal);
    }

    private synchronized List<String> store(String packageName, List<RecordInternal<?>> newRecords) {
        List<String> ids = new ArrayList<>();
        for (RecordInternal<?> record : newRecords) {
            // a record with a client id replaces the one that the same app stored under that id
            RecordInternal<?> old = record.getClientRecordId() == null ? null : records.stream()
                .filter(r -> r.getRecordType() == record.getRecordType() && packageName.equals(r.getPackageName())
                    && record.getClientRecordId().equals(r.getClientRecordId())).findFirst().orElse(null);
            records.remove(old);
            record.setUuid(old != null ? old.getUuid() : UUID.randomUUID());
            record.setPackageName(packageName);
            record.setLastModifiedTime(System.currentTimeMillis());
            records.add(record);
            changes.add(new Change(record.getRecordType(), record.getUuid().toString(), false, System.currentTimeMillis()));
            ids.add(record.getUuid().toString());
        }
        return ids;
    }

    private static long time(RecordInternal<?> record) {
        return record instanceof IntervalRecordInternal<?> interval ? interval.getStartTimeInMillis()
            : ((InstantRecordInternal<?>) record).getTimeInMillis();
    }

    @Override
    public void insertRecords(AttributionSource source, RecordsParcel parcel, IInsertRecordsResponseCallback callback) throws RemoteException {
        callback.onResult(new InsertRecordsResponseParcel(store(source.getPackageName(), parcel.getRecords())));
    }

    /** The records of the type in the time range (or with the ids asked for), a page at a time; the page token is the offset. */
    @Override
    public synchronized void readRecords(AttributionSource source, ReadRecordsRequestParcel request, IReadRecordsResponseCallback callback) throws RemoteException {
        List<String> ids = request.getRecordIdFiltersParcel() == null ? null
            : request.getRecordIdFiltersParcel().getRecordIdFilters().stream().map(RecordIdFilter::getId).toList();
        Comparator<RecordInternal<?>> byTime = Comparator.comparingLong(HealthConnectService::time);
        List<RecordInternal<?>> found = records.stream()
            .filter(r -> r.getRecordType() == request.getRecordType())
            .filter(r -> ids != null ? ids.contains(r.getUuid().toString()) : time(r) >= request.getStartTime() && time(r) < request.getEndTime())
            .sorted(request.isAscending() ? byTime : byTime.reversed())
            .toList();
        int from = (int) Math.max(request.getPageToken(), 0);
        int to = Math.min(found.size(), from + Math.max(request.getPageSize(), 1));
        callback.onResult(new ReadRecordsResponseParcel(new RecordsParcel(new ArrayList<>(found.subList(Math.min(from, to), to))), to < found.size() ? to : -1));
    }

    @Override
    public synchronized void updateRecords(AttributionSource source, RecordsParcel parcel, IEmptyResponseCallback callback) throws RemoteException {
        for (RecordInternal<?> record : parcel.getRecords()) {
            records.removeIf(r -> r.getUuid().equals(record.getUuid()));
            record.setPackageName(source.getPackageName());
            record.setLastModifiedTime(System.currentTimeMillis());
            records.add(record);
            changes.add(new Change(record.getRecordType(), record.getUuid().toString(), false, System.currentTimeMillis()));
        }
        callback.onResult();
    }

    /** Deletes the caller's own records with the ids given. */
    @Override
    public synchronized void deleteUsingFiltersForSelf(AttributionSource source, DeleteUsingFiltersRequestParcel request, IEmptyResponseCallback callback) throws RemoteException {
        for (RecordIdFilter filter : request.getRecordIdFiltersParcel().getRecordIdFilters()) {
            int type = RecordMapper.getInstance().getRecordType(filter.getRecordType());
            RecordInternal<?> record = records.stream().filter(r -> r.getRecordType() == type && source.getPackageName().equals(r.getPackageName())
                && (filter.getId() != null ? r.getUuid().toString().equals(filter.getId()) : filter.getClientRecordId().equals(r.getClientRecordId()))).findFirst().orElse(null);
            if (record != null) {
                records.remove(record);
                changes.add(new Change(type, record.getUuid().toString(), true, System.currentTimeMillis()));
            }
        }
        callback.onResult();
    }

    /** A token is the position in the change log from which it reads, and the record types it covers: "12:8,27". */
    @Override
    public synchronized void getChangeLogToken(AttributionSource source, ChangeLogTokenRequest request, IGetChangeLogTokenCallback callback) throws RemoteException {
        callback.onResult(new ChangeLogTokenResponse(token(changes.size(), request.getRecordTypesList())));
    }

    private static String token(int position, List<Integer> types) {
        return position + ":" + String.join(",", types.stream().map(Object::toString).toList());
    }

    /** The changes since the token, one per record (its last): the records as they are now, and the ids deleted. */
    @Override
    public synchronized void getChangeLogs(AttributionSource source, ChangeLogsRequest request, IChangeLogsResponseCallback callback) throws RemoteException {
        String[] token = request.getToken().split(":", 2);
        List<Integer> types = token[1].isEmpty() ? List.of() : List.of(token[1].split(",")).stream().map(Integer::valueOf).toList();
        Map<String, Change> last = new LinkedHashMap<>();
        for (Change change : changes.subList(Integer.parseInt(token[0]), changes.size())) {
            if (types.contains(change.type())) last.put(change.id(), change);
        }
        List<RecordInternal<?>> upserted = new ArrayList<>();
        List<ChangeLogsResponse.DeletedLog> deleted = new ArrayList<>();
        for (Change change : last.values()) {
            if (change.deleted()) deleted.add(new ChangeLogsResponse.DeletedLog(change.id(), change.time()));
            else records.stream().filter(r -> r.getUuid().toString().equals(change.id())).findFirst().ifPresent(upserted::add);
        }
        callback.onResult(new ChangeLogsResponse(new RecordsParcel(upserted), deleted, token(changes.size(), types), false));
    }
}
