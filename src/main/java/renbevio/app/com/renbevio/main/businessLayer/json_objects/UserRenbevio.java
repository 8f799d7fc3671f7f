/*
 * Holds the signed-in user's profile. The profile is parsed from server JSON with Gson, passed
 * between Android components as a Parcelable, and kept in a local Users table.
 * parseFromStringAndSave parses the response, copies login and password from SharedStorage, and
 * makes the user current in RenbevioContext. It then calls clearAndSaveUserToDb, which empties the
 * table and inserts that current user. The order matters: the save step reads the user from
 * RenbevioContext, not from a parameter. The read methods load the first row of the table;
 * getUseFromDb loads only a row matching both password and login.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRenbevio implements Parcelable {

	public UserRenbevio(){
	}

	/**
	 * Phone is not a constructor parameter, so it stays null until setPhone is called.
	 */
	public UserRenbevio(String useName,String userGuid,String login,String pass,String employeeID,
			String firmName,String RoleName,String schemaName,String RoleID,String subjectId){
		setUserName(useName);
		setUserGuid(userGuid);
		setLogin(login);
		setPassword(pass);
		setEmployeeID(employeeID);
		setFirmName(firmName);
		setRoleName(RoleName);
		setSchemaName(schemaName);
		setRoleID(RoleID);
		setSubjectId(subjectId);
	}

	/**
	 * Reads the eleven strings in exactly the order writeToParcel writes them. userRoles,
	 * licenseCost and country are not parcelled, so they are null after unparcelling.
	 */
	private UserRenbevio(Parcel in){
		password = in.readString();
		login = in.readString();
		userName = in.readString();
		userGuid = in.readString();
		employeeID = in.readString();
		firmName = in.readString();
		roleName = in.readString();
		phone = in.readString();
		schemaName = in.readString();
		roleID = in.readString();
		subjectId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(password);
        parcel.writeString(login);
        parcel.writeString(userName);
        parcel.writeString(userGuid);
        parcel.writeString(employeeID);
        parcel.writeString(firmName);
        parcel.writeString(roleName);
        parcel.writeString(phone);
        parcel.writeString(schemaName);
        parcel.writeString(roleID);
        parcel.writeString(subjectId);
	}

	// this is used to regenerate your object. All Parcelables must have a
	// CREATOR that implements these two methods
	public static final Parcelable.Creator<UserRenbevio> CREATOR = new Parcelable.Creator<UserRenbevio>() {
		public UserRenbevio createFromParcel(Parcel in) {
			return new UserRenbevio(in);
		}

		public UserRenbevio[] newArray(int size) {
			return new UserRenbevio[size];
		}
	};

	/**
	 * login and password carry no SerializedName, so Gson matches them by their field names.
	 */
	@SerializedName("userFIO")
	private String userName;

	@SerializedName("userGuid")
	private String userGuid;

	private String login;

	private String password;

	@SerializedName("employeeID")
	private String employeeID;

	@SerializedName("firmName")
	private String firmName;

	@SerializedName("roleName")
	private String roleName;

	@SerializedName("phone")
	private String phone;

	@SerializedName("schemaName")
	private String schemaName;

	/**
	 * Filled from the JSON key webRoleID, but parseFromString overwrites it whenever the role list
	 * is non-empty.
	 */
	@SerializedName("webRoleID")
	private String roleID;

	@SerializedName("subjectId")
	private String subjectId;

	/**
	 * Source for the ';'-joined roleID and roleName that parseFromString builds.
	 */
	@SerializedName("userRoles")
	private List<UserRolesRenbevio> userRoles;

    @SerializedName("licenseCost")
    private Double licenseCost;

    @SerializedName("country")
    private String country;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserGuid() {
		return userGuid;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setUserGuid(String userGuid) {
		this.userGuid = userGuid;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getFirmName() {
		return firmName;
	}

	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public List<UserRolesRenbevio> getUserRoles() {
		return userRoles;
	}

	public Double getLicenseCost() {
		return licenseCost;
	}

	public String getCountry() {
		return country;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

    public void setLicenseCost(Double licenseCost){this.licenseCost = licenseCost;}
	
	/**
	 * Deletes every row, then inserts one row built from the user in RenbevioContext, so a
	 * successful call leaves exactly that row. If the insert throws after the delete, the table
	 * stays empty and the exception is only printed.
	 */
	public static void clearAndSaveUserToDb(){
		try
		{
			String tableName = "Users";
			Db.getInstance().execSQL("DELETE FROM " + tableName + ";");

			// The eleven placeholders line up with the values array in the same column order.
			String sql = "INSERT INTO " + tableName + " " +
					"(" +
					"UserName, " +
					"UserGuid, " +
					"Login, " +
					"Password, " +
					"EmployeeID, " +
					"FirmName, " +
					"RoleName, " +
					"Phone, " +
					"SchemaName, " +
					"RoleID, " +
					"subjectId" +
					") VALUES " +
					"( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

			Object[] values ={
					RenbevioContext.getInstance().getUserRenbevio().getUserName(),
					RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
					RenbevioContext.getInstance().getUserRenbevio().getLogin(),
					RenbevioContext.getInstance().getUserRenbevio().getPassword(),
					RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
					RenbevioContext.getInstance().getUserRenbevio().getFirmName(),
					RenbevioContext.getInstance().getUserRenbevio().getRoleName(),
					RenbevioContext.getInstance().getUserRenbevio().getPhone(),
					RenbevioContext.getInstance().getUserRenbevio().getSchemaName(),
					RenbevioContext.getInstance().getUserRenbevio().getRoleID(),
					RenbevioContext.getInstance().getUserRenbevio().getSubjectId(),
			};
			Db.getInstance().execSQL(sql, values);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}	
	}
	
	/**
	 * Reads only the first row through the shared Db instance. With an empty table it returns a
	 * user whose fields are all null, never null itself.
	 */
	public static UserRenbevio getUserFromDb(){
		UserRenbevio user = new UserRenbevio();
		try
		{	
			String sql = "SELECT * FROM Users";
			Cursor cursor = Db.getInstance().selectSQL(sql);
			if (cursor != null && cursor.getCount() > 0){
				cursor.moveToPosition(0);
				user.setLogin(cursor.getString(cursor.getColumnIndex("Login")));
				user.setUserName(cursor.getString(cursor.getColumnIndex("UserName")));
				user.setUserGuid(cursor.getString(cursor.getColumnIndex("UserGuid")));
				user.setPassword(cursor.getString(cursor.getColumnIndex("Password")));
				user.setEmployeeID(cursor.getString(cursor.getColumnIndex("EmployeeID")));
				user.setFirmName(cursor.getString(cursor.getColumnIndex("FirmName")));
				user.setRoleName(cursor.getString(cursor.getColumnIndex("RoleName")));
				user.setPhone(cursor.getString(cursor.getColumnIndex("Phone")));
				user.setSchemaName(cursor.getString(cursor.getColumnIndex("SchemaName")));
				user.setSubjectId(cursor.getString(cursor.getColumnIndex("subjectId")));
				// RoleID is read only when the column is present; otherwise roleID stays null.
				if(cursor.getColumnIndex("RoleID") != -1)
				user.setRoleID(cursor.getString(cursor.getColumnIndex("RoleID")));
			}
			if(cursor != null)cursor.close();

		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return user;
	}

	//Получение пользователя при авторизации
	public static UserRenbevio getUseFromDb(Context context,String password,String login){
		// Used at sign-in: a row must match both password and login. When none does, the returned
		// user has all fields null. Values are bound as parameters, and the Db is closed by
		// try-with-resources.
		UserRenbevio user = new UserRenbevio();
		String sql;
		try(Db db = new Db(context)) {
		    sql = "SELECT * FROM Users WHERE Password = ? AND Login = ?";
			Cursor cursor = db.getWritableDatabase().rawQuery(sql, new String[]{String.valueOf(password), String.valueOf(login)});
			if (cursor != null && cursor.getCount() > 0){
				cursor.moveToPosition(0);
					user.setLogin(cursor.getString(cursor.getColumnIndex("Login")));
					user.setUserName(cursor.getString(cursor.getColumnIndex("UserName")));
					user.setUserGuid(cursor.getString(cursor.getColumnIndex("UserGuid")));
					user.setPassword(cursor.getString(cursor.getColumnIndex("Password")));
					user.setEmployeeID(cursor.getString(cursor.getColumnIndex("EmployeeID")));
					user.setFirmName(cursor.getString(cursor.getColumnIndex("FirmName")));
					user.setRoleName(cursor.getString(cursor.getColumnIndex("RoleName")));
					user.setPhone(cursor.getString(cursor.getColumnIndex("Phone")));
					user.setSchemaName(cursor.getString(cursor.getColumnIndex("SchemaName")));
					user.setSubjectId(cursor.getString(cursor.getColumnIndex("subjectId")));
				if(cursor.getColumnIndex("RoleID") != -1)
					user.setRoleID(cursor.getString(cursor.getColumnIndex("RoleID")));
			}
			if(cursor != null) cursor.close();
		} catch (Exception ex){
			ex.printStackTrace();
		}
		return user;
	}

	public static UserRenbevio getUserFromDb(Context context){
		UserRenbevio user = new UserRenbevio();
		String sql;
		try
		{
			// Uses a new Db built on the given context instead of the shared instance, and closes
			// it after reading.
			Db db = new Db(context);
			sql = "SELECT * FROM Users";
			Cursor cursor = db.selectSQL(sql);
			if (cursor != null && cursor.getCount() > 0){
				cursor.moveToPosition(0);
				user.setLogin(cursor.getString(cursor.getColumnIndex("Login")));
				user.setUserName(cursor.getString(cursor.getColumnIndex("UserName")));
				user.setUserGuid(cursor.getString(cursor.getColumnIndex("UserGuid")));
				user.setPassword(cursor.getString(cursor.getColumnIndex("Password")));
				user.setEmployeeID(cursor.getString(cursor.getColumnIndex("EmployeeID")));
				user.setFirmName(cursor.getString(cursor.getColumnIndex("FirmName")));
				user.setRoleName(cursor.getString(cursor.getColumnIndex("RoleName")));
				user.setPhone(cursor.getString(cursor.getColumnIndex("Phone")));
				user.setSchemaName(cursor.getString(cursor.getColumnIndex("SchemaName")));
				user.setSubjectId(cursor.getString(cursor.getColumnIndex("subjectId")));
				if(cursor.getColumnIndex("RoleID") != -1)
				user.setRoleID(cursor.getString(cursor.getColumnIndex("RoleID")));
			}
			if(cursor != null)cursor.close();
			db.close();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return user;
	}

	/**
	 * Returns null when Gson fails or when the parsed user has no userRoles, because the loop then
	 * throws and the catch replaces the result with null. Example: roles [(a, x), (b, y)] give
	 * roleID "a;b" and roleName "x;y".
	 */
	public static UserRenbevio parseFromString(String response){
		UserRenbevio user = new UserRenbevio();

		try {
			Gson gson = new Gson();
			user = gson.fromJson(response, UserRenbevio.class);

            // Role ids and names are joined with ';' in list order
            for (UserRolesRenbevio role : user.getUserRoles()) {
               if (user.getUserRoles().indexOf(role) == 0){
	               user.setRoleID(role.getId());
	               user.setRoleName(role.getName());
               } else {
	               user.setRoleID(user.getRoleID() + ";" + role.getId());
	               user.setRoleName(user.getRoleName() + ";" + role.getName());
               }
            }
		} catch (Exception ex){
			ex.printStackTrace();
			user = null;
		}
		return user;
	}

	/**
	 * A null parse result stores nothing. Missing stored login or password becomes "".
	 */
	public static void parseFromStringAndSave(String response, Context context){
		UserRenbevio user = parseFromString(response);
		if (user != null){
			user.setPassword(SharedStorage.getString(context, "Password", ""));
			user.setLogin(SharedStorage.getString(context, "Login", ""));
			RenbevioContext.getInstance().setUserRenbevio(user);
			clearAndSaveUserToDb();
		}
	}
}
