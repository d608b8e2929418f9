// Stand-in for ScaFi's simulator module, which no registry serves: scafi-core's incarnation with
// its standard library, and a small simulated network.
package it.unibo.scafi.incarnations

import it.unibo.scafi.lib.StandardLibrary
import it.unibo.scafi.space.Point3D
import scala.concurrent.duration._

object BasicSimulationIncarnation extends AbstractTestIncarnation with StandardLibrary {
  override type P = Point3D
  implicit val idBounded: Builtins.Bounded[ID] = Builtins.Bounded.of_i

  /** Devices at positions, neighbours within radius, Boolean sensors switched on per device. */
  class Network(positions: Map[ID, P], radius: Double, switches: Map[String, Set[ID]]) {
    val space = new Basic3DSpace(positions, radius)
    var exports = Map[ID, EXPORT]()
    private val random = new scala.util.Random(0)

    /** One round of program on device id: returns its result. */
    def exec(program: AggregateProgram, id: ID): Any = {
      val pos = space.getLocation(id)
      val nbrs = id :: space.getNeighbors(id).toList
      val vectors = nbrs.map(n => { val q = space.getLocation(n); n -> Point3D(q.x - pos.x, q.y - pos.y, q.z - pos.z) }).toMap
      val local = switches.mapValues(_.contains(id)) ++ Map(LSNS_POSITION -> pos, LSNS_RANDOM -> random,
        LSNS_TIME -> java.time.LocalDateTime.now, LSNS_DELTA_TIME -> 1.second)
      val export = program.round(factory.context(id, exports.filterKeys(nbrs.contains), local,
        Map(NBR_RANGE -> vectors.mapValues(_.distance(Point3D(0, 0, 0))), NBR_VECTOR -> vectors)))
      exports += id -> export
      export.root[Any]()
    }

    def move(id: ID, dx: Double, dy: Double): Unit = {
      val p = space.getLocation(id)
      space.setLocation(id, Point3D(p.x + dx, p.y + dy, p.z))
    }
  }
}
